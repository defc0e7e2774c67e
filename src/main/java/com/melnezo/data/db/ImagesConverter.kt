/*
 * Joins lists with commas for storage. An empty list reads back as one empty string.
 */
package com.melnezo.data.db

import androidx.room.TypeConverter

class ImagesConverter {

    @TypeConverter
    fun fromImages(images: List<String>): String {
        return images.joinToString(separator = ",")
    }

    @TypeConverter
    fun toImages(images: String): List<String> {
        return images.split(",").toList()
    }
}
