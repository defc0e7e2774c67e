/*
 * Builds the app-wide Kodein container that wires the Room database, the mods provider, the
 * repository and both view model factories, each created once and shared.
 */
package com.melnezo

import android.app.Application
import androidx.room.Room
import com.melnezo.data.ModsProvider
import com.melnezo.data.Repository
import com.melnezo.data.db.AppDatabase
import com.melnezo.ui.current_mod.CurrentModViewModelFactory
import com.melnezo.ui.mods.ModsViewModelFactory
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.eagerSingleton
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

class App : Application(), KodeinAware {

    override val kodein: LazyKodein = Kodein.lazy {
        // Eager, so the database is built as soon as the lazy container is first accessed; a
        // schema version change drops stored data instead of failing.
        bind() from eagerSingleton {
            Room.databaseBuilder(
                this@App,
                AppDatabase::class.java,
                "favourite_mods_db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        bind() from singleton { ModsProvider(this@App) }

        bind() from singleton {
            Repository(instance<AppDatabase>(), instance<ModsProvider>())
        }

        // Both factories receive the same Repository singleton.
        bind() from singleton {
            ModsViewModelFactory(instance<Repository>())
        }

        bind() from singleton {
            CurrentModViewModelFactory(instance<Repository>())
        }
    }
}
