package com.melnezo.models

/**
 * fileName feeds the repository's download and downloaded-check calls.
 */
data class Mod(
    val images: List<String>,
    val title: String,
    val description: String,
    val fileName: String
)
