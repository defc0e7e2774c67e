/*
 * Runs the app's start with nothing scripted past the splash: the next activity is whatever the
 * splash's intent names. It then steps through every pager page, printing each page title and its
 * rows, and finally saves the main screen on page 0. NATIVE graphics mode is what lets the saved
 * bitmaps hold real drawn pixels.
 */
package com.melnezo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melnezo.ui.loading.LoadingActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android would, with Robolectric as the host: the splash, then the screen it
 * opens. Prints what the main screen shows and saves both screens as PNGs under target/.
 * Not a test (its name keeps it out of `mvn test`); run it with `mvn -B test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(LoadingActivity::class.java).setup().visible().get()
        save(splash, "target/splash.png")
        // Five seconds covers the splash's longer delay, so its intent has been sent whichever
        // launch this is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // Android's part: act on the intent that the splash sent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val main = Robolectric.buildActivity(type, intent).setup().visible().get()
        settle()

        val pager = main.findViewById<ViewPager>(R.id.pager)
        // Read once, before paging: lists[page] relies on the fragments being in page order.
        val lists = (main as FragmentActivity).supportFragmentManager.fragments
        for (page in 0 until pager.adapter!!.count) {
            pager.currentItem = page
            settle()
            println("== ${pager.adapter!!.getPageTitle(page)}")
            val list = lists[page].view as RecyclerView
            if (list.childCount == 0) println("(none)")
            // childCount counts laid-out rows only, so a long list prints just the rows that fit
            // on screen.
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                println("${row.findViewById<TextView>(R.id.title).text}: " +
                    row.findViewById<TextView>(R.id.description).text)
            }
        }
        pager.currentItem = 0
        settle()
        save(main, "target/main.png")
    }

    private fun save(activity: Activity, path: String) {
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, which visible() provides; a zero size
        // would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory and its folder must already exist; use
        // closes the stream even if compress fails.
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved $path")
    }
}
