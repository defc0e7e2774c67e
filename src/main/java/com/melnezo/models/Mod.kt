/*
 * Room entity stored in table favourite_mods, with fileName as primary key.
 */
package com.melnezo.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favourite_mods")
data class Mod(
    val images: List<String>,
    val title: String,
    val description: String,
    @PrimaryKey val fileName: String
)
