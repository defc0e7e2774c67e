/*
 * Declares a FileProvider subclass that adds no behavior of its own.
 */
package com.melnezo.utils

import androidx.core.content.FileProvider

class ModFileProvider : FileProvider()
