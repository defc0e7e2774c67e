/*
 * Supplies ViewPager pages, one ImageView per stored file name, decoding each image from the
 * "images/" folder of the app's assets at that page's position. updateList swaps the whole name
 * list and notifies the pager. The created view is also the page key, so isViewFromObject compares
 * it directly and destroyItem casts it back to remove it.
 */
package com.melnezo.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.melnezo.R
import java.io.IOException

class ImageAdapter(
    private val context: Context
): PagerAdapter() {

    private val items = ArrayList<String>()

    fun updateList(newList: List<String>){
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val imageView = ImageView(context)

        // If opening or decoding the asset throws, for example because the file is missing, the
        // placeholder is shown instead.
        try {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImageDrawable(provideDrawable(items[position]))
        } catch (e: Exception) {
            imageView.setImageResource(R.drawable.placeholder)
            e.printStackTrace()
        }

        // Index 0 puts the new page first among the container's children.
        container.addView(imageView, 0)
        return imageView
    }

    @Throws(IOException::class)
    private fun provideDrawable(path: String): Drawable {
        return context.assets.open("images/$path").use { Drawable.createFromStream(it, null) }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ImageView)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return items.size
    }
}
