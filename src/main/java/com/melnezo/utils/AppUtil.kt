/*
 * Holds a debug logger and a data-binding adapter that fills an ImageView with a Mod's first image
 * from the app assets.
 */
package com.melnezo.utils

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.melnezo.R
import com.melnezo.models.Mod

fun log(msg: Any?) {
    Log.d("MEONER", msg.toString())
}

@BindingAdapter("image1")
fun setImage(view: ImageView, mod: Mod?) {
    mod?.apply {
        try {
            // Any exception while reading the asset falls back to the placeholder, and a null mod
            // leaves the view unchanged.
            view.context.assets.open("images/${images[0]}").use { view.setImageDrawable(Drawable.createFromStream(it, null)) }
        } catch (e: Exception) {
            view.setImageResource(R.drawable.placeholder)
            e.printStackTrace()
        }
    }
}
