/*
 * Fills the main screen's pager with two pages: page 0 is ModsFragment and page 1 is
 * FavouriteFragment, each titled from string resources.
 */
package com.melnezo.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melnezo.R
import com.melnezo.ui.mods.FavouriteFragment
import com.melnezo.ui.mods.ModsFragment

/**
 * The main screen: all mods and the favourites, one page each, titled in the tab strip.
 */
class PlaceholderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_placeholder)
        // With this behaviour only the page on screen is resumed, and the other fragment stops at
        // STARTED, which the launch test checks through isResumed.
        findViewById<ViewPager>(R.id.pager).adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = 2

            // Any position other than 0 gives the favourites, which is sound because getCount
            // allows only positions 0 and 1.
            override fun getItem(position: Int): Fragment =
                if (position == 0) ModsFragment() else FavouriteFragment()

            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.all_mods else R.string.favourite_mods)
        }
    }
}
