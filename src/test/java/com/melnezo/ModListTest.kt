/*
 * Drives both mod lists through the real activity, pager, Repository and bound rows. JUnit builds
 * a fresh instance, and so a fresh main screen, for every test, and Robolectric gives each a fresh
 * application, so favourites start empty. Stored state is read back straight from the Repository,
 * which separates what a checkbox stored from what a row merely shows.
 */
package com.melnezo

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melnezo.ui.PlaceholderActivity
import com.melnezo.ui.current_mod.CurrentModActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModListTest {

    private val main = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().visible().get()

    /**
     * Selects the page before reading it, then takes the fragment at the same index, which holds
     * because page 0's fragment is added first.
     */
    private fun rows(page: Int): List<View> {
        main.findViewById<ViewPager>(R.id.pager).currentItem = page
        settle()
        val list = main.supportFragmentManager.fragments[page].view as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * File names come out in loadMods order, so the result compares directly with a list literal.
     */
    private fun favouriteNames(): List<String> = runBlocking {
        repository().loadMods().filter { repository().isFavourite(it) }.map { it.fileName }
    }

    /** All mods, and the language rule: Russian where the mod has it, English where it has not. */
    @Test
    @Config(qualifiers = "ru")
    fun allModsShowFirstImageAndTextsInDeviceLanguage() {
        // Under the ru qualifier, row 0 has Russian texts and row 1 keeps English, covering both
        // sides of the fallback.
        val rows = rows(0)
        assertEquals(3, rows.size)
        assertEquals("Строитель замков", text(rows[0], R.id.title))
        assertEquals("Добавляет замок с башнями, стенами и воротами.", text(rows[0], R.id.description))
        assertEquals("Dragons", text(rows[1], R.id.title))
        assertEquals("Three tameable dragons that fly and breathe fire.", text(rows[1], R.id.description))
        // image1.png, the castle's first image, is plain red
        val image = (rows[0].findViewById<ImageView>(R.id.image).drawable as BitmapDrawable).bitmap
        // One pixel is enough for a one-colour image; the literal exceeds Int.MAX_VALUE and so is
        // a Long, hence toInt to match getPixel's ARGB Int.
        assertEquals(0xFFE53935.toInt(), image.getPixel(0, 0))
    }

    /** Checking a row stores the mod, unchecking removes it; a bound row shows what is stored. */
    @Test
    fun checkboxMarksAndUnmarksFavourite() {
        // Row 1 is the dragons mod, so after settling only its file name is stored.
        rows(0)[1].findViewById<CheckBox>(R.id.isFavourite).performClick()
        settle()
        assertEquals(listOf("dragons.mcaddon"), favouriteNames())

        // A second activity binds its rows afresh from storage, so the checked box seen here comes
        // from the store rather than from the clicked view.
        val again = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().visible().get()
        settle()
        val list = again.supportFragmentManager.fragments[0].view as RecyclerView
        val boxes = (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.isFavourite).isChecked }
        assertEquals(listOf(false, true, false), boxes)

        // Unchecking on the rebound row must remove the same entry.
        list.getChildAt(1).findViewById<CheckBox>(R.id.isFavourite).performClick()
        settle()
        assertEquals(emptyList<String>(), favouriteNames())
    }

    /** A favourite is removed by its file name, whatever else the removed copy holds. */
    @Test
    fun favouriteIsRemovedByFileName() {
        val mod = repository().loadMods()[0]
        repository().addFavouriteMod(mod)
        settle()
        // Settling after each call lets the store write finish before isFavourite reads it.
        repository().deleteFavouriteMod(mod.copy(title = "other", images = emptyList()))
        settle()
        assertFalse(runBlocking { repository().isFavourite(mod) })
    }

    /** From the favourites: the list follows the stored favourites, and a tap opens the mod. */
    @Test
    fun favouritesListFollowsStoreAndOpensMod() {
        assertTrue(rows(1).isEmpty())
        val mods = repository().loadMods()
        // The open page picks up the stored favourite without a new activity being built.
        repository().addFavouriteMod(mods[2])
        settle()
        val rows = rows(1)
        assertEquals(listOf("Skyblock"), rows.map { text(it, R.id.title) })

        // The intent is read straight after the click, so the row starts the mod page
        // synchronously.
        rows[0].performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CurrentModActivity::class.java.name, opened.component!!.className)
        assertEquals("skyblock.mcworld", opened.getStringExtra("filename"))

        repository().deleteFavouriteMod(mods[2])
        settle()
        assertTrue(rows(1).isEmpty())
    }

    /** A tap on a row of all mods opens that mod's page. */
    @Test
    fun tapOnModOpensItsPage() {
        rows(0)[0].performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CurrentModActivity::class.java.name, opened.component!!.className)
        assertEquals("castle.mcaddon", opened.getStringExtra("filename"))
    }
}
