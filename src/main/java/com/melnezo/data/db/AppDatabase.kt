/*
 * Room database with Mod as its only entity at schema version 1, storing list fields through
 * ImagesConverter.
 */
package com.melnezo.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melnezo.models.Mod

@Database(
    entities = [Mod::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(ImagesConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun favouriteModsDao(): FavouriteModsDao
}
