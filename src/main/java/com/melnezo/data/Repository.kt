/*
 * Connects the screens to the data: mod files bundled as assets are copied into the app's external
 * files directory, checked for, and handed to another app through a FileProvider URI. Favourites
 * are stored through the Room DAO. The mod list and lookups come from ModsProvider. downloadFile
 * has to run before installMod, because installMod only builds a URI to the copied file. Favourite
 * writes return before they finish, while reads go through a suspend call or LiveData.
 */
package com.melnezo.data

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import com.melnezo.data.db.AppDatabase
import com.melnezo.models.Mod
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Repository(private val db : AppDatabase, private val modsProvider : ModsProvider) {

    /**
     * Falls back to an empty string when getExternalFilesDir returns null, so the paths built from
     * it become "/name".
     */
    private fun directory(context : Context) : String = context.getExternalFilesDir(null)?.absolutePath ?: ""

    fun loadMinecraft(context: Context) {
        // Tries the store app's market scheme first. If no activity handles it, the https listing
        // opens instead.
        try {
            context.startActivity(Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mojang.minecraftpe")
            ))
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")
            ))
        }
    }

    fun installMod(context: Context, mod : Mod?) {
        // A null mod does nothing.
        mod?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            // Same path that downloadFile writes to. getUriForFile throws if no provider with this
            // authority covers the path.
            val file = File(directory(context) + "/" + mod.fileName)
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".provider",
                    file
                ),
                "application/${file.extension}"
            )
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        }
    }

    fun checkDownloaded(filename : String?, context: Context) : Boolean {
        // A null filename is interpolated as "null", giving ".../null".
        return File("${directory(context)}/$filename").exists()
    }

    // Copies the bundled mod asset into the app's external files directory
    fun downloadFile(filename : String?, context: Context) : String {
        try {
            val root = File(directory(context))
            if (!root.exists()) {
                root.mkdirs()
            }


            // The asset is opened first, so a missing asset throws before any file is created.
            val inputStream : InputStream = context.assets.open("mods/$filename")
            val file = File(directory(context) + "/" + filename)

            // An existing copy is kept, not overwritten. The stream is closed here because use{}
            // below is skipped.
            if (file.exists()) {
                inputStream.close()
                return "OK"
            } else {
                file.createNewFile()
                file.outputStream().use { output ->
                    inputStream.use { it.copyTo(output) }
                }
                return "OK"
            }
        } catch (e : Exception) {
            e.printStackTrace()
            return "NOT OK"
        }
    }

    suspend fun isFavourite(mod: Mod?) : Boolean {
        // Loads every favourite and matches by fileName rather than by entity equality.
        return db.favouriteModsDao().loadAll().any { it.fileName == mod?.fileName }
    }

    fun loadMod(filename: String) : Mod? = modsProvider.loadByFilename(filename)

    fun addFavouriteMod(mod: Mod) {
        // Uses a new scope on each call, so the method returns before the insert finishes. An
        // immediate isFavourite check may not see the insert yet.
        CoroutineScope(Dispatchers.IO).launch {
            db.favouriteModsDao().insert(mod)
        }
    }

    fun deleteFavouriteMod(mod: Mod) {
        CoroutineScope(Dispatchers.IO).launch {
            db.favouriteModsDao().delete(mod)
        }
    }

    /**
     * Room re-emits this LiveData whenever the table changes.
     */
    fun loadFavouriteMods() : LiveData<List<Mod>> {
        return db.favouriteModsDao().loadAllAsync()
    }

    fun loadMods() : List<Mod> {
        return modsProvider.loadMods()
    }
}
