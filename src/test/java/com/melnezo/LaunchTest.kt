/*
 * Robolectric checks of app start: the splash shows its title and starts the main screen exactly
 * at its deadline, not a millisecond earlier, and the main screen's pager exposes both lists. The
 * main looper is paused and advanced by hand, so every delay is measured in simulated uptime
 * rather than wall time.
 */
package com.melnezo

import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerTabStrip
import androidx.viewpager.widget.ViewPager
import com.melnezo.ui.PlaceholderActivity
import com.melnezo.ui.loading.LoadingActivity
import com.melnezo.ui.mods.FavouriteFragment
import com.melnezo.ui.mods.ModsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private val app = shadowOf(RuntimeEnvironment.getApplication())

    /** The splash waits 5 s on the first launch and 1 s on later ones, then opens the main screen. */
    @Test
    fun splashOpensMainScreenAfterItsDelay() {
        // The order matters: the 1000 ms pass holds only after the 5000 ms pass has already run
        // the splash once in this test.
        for (wait in listOf(5000L, 1000L)) {
            val start = SystemClock.uptimeMillis()
            val splash = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
            val content = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            assertEquals("Mods", (content.getChildAt(0) as TextView).text.toString())
            // Advances to one millisecond short of the deadline, counted from before setup: with
            // start 100 and wait 5000, the looper runs to uptime 5099 and nothing may have started
            // yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + wait - 1 - SystemClock.uptimeMillis()))
            assertNull(app.nextStartedActivity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            assertEquals(PlaceholderActivity::class.java.name, app.nextStartedActivity.component!!.className)
            assertTrue(splash.isFinishing)
        }
    }

    /** The main screen holds both lists, each reachable and titled. */
    @Test
    fun mainScreenShowsBothListsWithTitles() {
        val main = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().visible().get()
        val pager = main.findViewById<ViewPager>(R.id.pager)
        // The strip is the pager's first child, and containsAll ignores the order of titles and
        // any extra TextViews.
        val strip = pager.getChildAt(0) as PagerTabStrip
        val titles = (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() }
        assertTrue(titles.containsAll(listOf("All mods", "Favourites")))

        // Only the current page is resumed, so fragments[1].isResumed proves the switch landed;
        // fragments[0] is page 0 because it was added first.
        pager.currentItem = 1
        settle()
        val fragments = main.supportFragmentManager.fragments
        assertTrue(fragments[0] is ModsFragment && fragments[0].view is RecyclerView)
        assertTrue(fragments[1] is FavouriteFragment && fragments[1].isResumed)
    }
}
