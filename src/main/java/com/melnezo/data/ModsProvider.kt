/*
 * Parses the bundled "json.json" asset, a JSON array of mod objects, into Mod values that hold a
 * localized title and description, a file name and image names. Nothing is cached, so every
 * loadMods or loadByFilename call reads and parses the whole asset again.
 */
package com.melnezo.data

import android.content.Context
import com.melnezo.models.Mod
import java.nio.charset.Charset
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class ModsProvider(
    private val context: Context
) {
    private fun loadJson(): String {
        return try {
            val inputStream = context.assets.open("json.json")
            // The buffer is sized by available() and filled by a single read call.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun loadByFilename(filename: String): Mod? {
        // The first mod whose fileName matches is returned, or null when none matches.
        return loadMods().find { mod -> mod.fileName == filename }
    }

    fun loadMods(): List<Mod> {
        val result = ArrayList<Mod>()
        // After a read failure loadJson returns an empty string, and this constructor then throws
        // JSONException to the caller.
        val jsonArray = JSONArray(loadJson())
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray.getJSONObject(i)
            result.add(parseMod(item))
        }
        return result
    }

    private fun parseMod(item: JSONObject): Mod {
        // Localized fields fall back to English when the device language has no entry
        val locale = Locale.getDefault().toLanguageTag().substring(0, 2)
        val title = try {
            item.getString("title_$locale")
        } catch (e: Exception){
            item.getString("title_en")
        }
        val description = try {
            item.getString("desc_$locale")
        } catch (e: Exception){
            item.getString("desc_en")
        }
        val file = item.getString("file")

        val images = ArrayList<String>()
        val imagesJson = item.getJSONArray("images")
        for (i in 0 until imagesJson.length()) {
            val image = imagesJson.getJSONObject(i).getString("image")
            images.add(image)
        }

        return Mod(
            images,
            title,
            description,
            file
        )
    }
}
