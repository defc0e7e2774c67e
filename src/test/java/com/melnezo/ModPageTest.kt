/*
 * Drives the single-mod page, opened by file name: its texts, image pager and dots, the
 * missing-mod path, and the Download and Install buttons. The page's LinearLayout is read by child
 * index: 0 title, 1 description, 2 Download, 3 Install. Downloads land in the app's external files
 * folder, and Install hands them out through FileProvider, whose static cache is cleared after
 * every test.
 */
package com.melnezo

import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.melnezo.models.Mod
import com.melnezo.ui.current_mod.CurrentModActivity
import com.melnezo.ui.current_mod.CurrentModViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ModPageTest {

    private val app = RuntimeEnvironment.getApplication()

    /** FileProvider caches its roots statically, and each test has its own files folder. */
    @After
    fun forgetFileProviderRoots() {
        // The field is reached by reflection and cleared; kept entries would resolve a later
        // test's URIs against an earlier test's folder paths.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as HashMap<*, *>).clear() }
    }

    /**
     * Settling lets the mod load and bind before the caller reads any view.
     */
    private fun open(file: String): CurrentModActivity {
        val intent = Intent(app, CurrentModActivity::class.java).putExtra("filename", file)
        val page = Robolectric.buildActivity(CurrentModActivity::class.java, intent).setup().visible().get()
        settle()
        return page
    }

    private fun view(page: CurrentModActivity, index: Int): View =
        page.findViewById<LinearLayout>(R.id.relativeLayout).getChildAt(index)

    /**
     * Drawables from one resource share a ConstantState, so comparing it tells whether a dot shows
     * activte_dot.
     */
    private fun dots(page: CurrentModActivity): List<Boolean> {
        val active = ContextCompat.getDrawable(app, R.drawable.activte_dot)!!.constantState
        val layout = page.findViewById<LinearLayout>(R.id.sliderDots)
        return (0 until layout.childCount).map { (layout.getChildAt(it) as ImageView).drawable.constantState == active }
    }

    /** The mod page and its dots: one per image, only the selected page's marked; back closes the page. */
    @Test
    fun modPageShowsTextsImagesAndDots() {
        val page = open("dragons.mcaddon")
        assertEquals("Dragons", (view(page, 0) as TextView).text.toString())
        assertEquals("Three tameable dragons that fly and breathe fire.", (view(page, 1) as TextView).text.toString())
        val pager = page.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.sliderDots).visibility)
        // The first image is selected on opening.
        assertEquals(listOf(true, false, false), dots(page))
        // No settle here: the dots follow the page change at once.
        pager.currentItem = 2
        assertEquals(listOf(false, false, true), dots(page))

        page.findViewById<View>(R.id.back).performClick()
        assertTrue(page.isFinishing)
    }

    /** One image shows no dots, none shows no page; an unknown file name shows not_found and closes. */
    @Test
    fun singleImageHidesDotsAndUnknownModCloses() {
        val single = open("skyblock.mcworld")
        assertEquals(View.GONE, single.findViewById<View>(R.id.sliderDots).visibility)
        // The provider returns the instance the page already observes, so replacing mod's value
        // redraws that page; set on the main thread, the adapter count is 0 without settling.
        val viewModel = ViewModelProvider(single).get(CurrentModViewModel::class.java)
        @Suppress("UNCHECKED_CAST")
        (viewModel.mod as MutableLiveData<Mod>).value = viewModel.mod.value!!.copy(images = emptyList())
        assertEquals(0, single.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)

        // The settle inside open is enough for the page to show its toast and finish.
        val unknown = open("unknown.mcaddon")
        assertEquals("Mod not found", ShadowToast.getTextOfLatestToast())
        assertTrue(unknown.isFinishing)
    }

    /** Download copies the bundled file, says so, and gives way to Install. */
    @Test
    fun downloadCopiesBundledFileAndShowsInstall() {
        val page = open("castle.mcaddon")
        // Nothing is downloaded yet in this test's fresh folder, so Install starts hidden.
        assertEquals(View.GONE, view(page, 3).visibility)
        view(page, 2).performClick()
        settle()
        val copied = File(app.getExternalFilesDir(null), "castle.mcaddon")
        // The copy must match the bundled asset under mods/ byte for byte.
        assertTrue(copied.readBytes().contentEquals(app.assets.open("mods/castle.mcaddon").readBytes()))
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, view(page, 2).visibility)
        assertEquals(View.VISIBLE, view(page, 3).visibility)
    }

    /** An existing file is kept; a file that is not bundled shows error and leaves Install hidden. */
    @Test
    fun downloadKeepsExistingFileAndReportsMissingOne() {
        // A file placed before opening makes Install visible at once and must survive another
        // download unchanged.
        val existing = File(app.getExternalFilesDir(null), "dragons.mcaddon")
        existing.writeText("mine")
        val page = open("dragons.mcaddon")
        assertEquals(View.VISIBLE, view(page, 3).visibility)
        val viewModel = ViewModelProvider(page).get(CurrentModViewModel::class.java)
        val mod = viewModel.mod.value!!
        // downloadMod is called as the button's handler would call it, with the Download view.
        viewModel.downloadMod(view(page, 2))
        assertEquals("mine", existing.readText())

        @Suppress("UNCHECKED_CAST")
        (viewModel.mod as MutableLiveData<Mod>).value = mod.copy(fileName = "missing.mcaddon")
        viewModel.downloaded.value = false
        settle()
        view(page, 2).performClick()
        settle()
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, view(page, 3).visibility)
    }

    /** Install sends the file's content URI, typed by its extension, with read permission. */
    @Test
    fun installSendsContentUriOfDownloadedFile() {
        val page = open("castle.mcaddon")
        view(page, 2).performClick()
        settle()
        view(page, 3).performClick()
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("content", sent.data!!.scheme)
        // The authority must match the app's FileProvider, and the path ends in the downloaded
        // file's name.
        assertEquals("com.melnezo.provider", sent.data!!.authority)
        assertTrue(sent.data!!.path!!.endsWith("/castle.mcaddon"))
        assertEquals("application/mcaddon", sent.type)
        // The read grant lets the receiving app open the URI without access to the app's files.
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    /** When no app takes the file, the game's store page opens: the store app, else the web page. */
    @Test
    fun installWithoutHandlerOpensStorePage() {
        // With checkActivities on, starting an intent that nothing resolves throws, which is how
        // the page learns that no app takes the file.
        shadowOf(app).checkActivities(true)
        val page = open("castle.mcaddon")
        val web = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
            "https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"))
        // Only the web page resolves at first, so the market intent fails and the web one is
        // started.
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo())
        view(page, 3).performClick()
        assertEquals(web.data, shadowOf(app).nextStartedActivity.data)

        val market = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.mojang.minecraftpe"))
        // Once market: resolves too, it is started instead, so the store app is tried first.
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo())
        view(page, 3).performClick()
        assertEquals(market.data, shadowOf(app).nextStartedActivity.data)
    }
}
