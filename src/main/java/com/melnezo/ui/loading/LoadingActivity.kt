/*
 * Shows a splash layout, then after a delay starts PlaceholderActivity and finishes itself so the
 * splash is not left on the back stack. The delay comes from an activity-private boolean
 * preference: 5000 ms while the flag is unset, 1000 ms once it has been cleared.
 */
package com.melnezo.ui.loading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.melnezo.R
import com.melnezo.ui.PlaceholderActivity

class LoadingActivity : AppCompatActivity() {
    /**
     * The no-argument Handler posts to the looper of the thread that constructs the activity,
     * which is the main thread here.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        handler.postDelayed(
            {
                startActivity(Intent(this, PlaceholderActivity::class.java))
                finish()
            },
            getSplashScreenDuration()
        )
    }

    // Leaving the splash early, e.g. with Back, cancels the pending start of the main screen.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    // The splash screen stays longer on the first launch only
    private fun getSplashScreenDuration(): Long {
        val sharedPref = getPreferences(Context.MODE_PRIVATE)
        val isFirstLaunch = sharedPref.getBoolean("pref_first_launch", true)
        val splashScreenDuration: Long
        if (isFirstLaunch) {
            // The flag is cleared before the wait, so a user who leaves the splash early still
            // uses up the long first-launch delay.
            sharedPref.edit().putBoolean("pref_first_launch", false).apply()
            splashScreenDuration = 5000L
        } else {
            splashScreenDuration = 1000L
        }
        return splashScreenDuration
    }

}
