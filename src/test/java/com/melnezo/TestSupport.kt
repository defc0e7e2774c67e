/*
 * Helpers shared by the Robolectric tests: a wait-and-idle loop and the app's Repository.
 */
package com.melnezo

import android.os.Looper
import com.melnezo.data.Repository
import java.time.Duration
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Lets Room's and the rows' background work finish and the main looper catch up. */
fun settle() {
    // Real sleep lets other threads post their results, then idling runs them; five rounds give
    // 500 ms of each.
    repeat(5) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/** The app's own Repository, as its Kodein container hands it out. */
fun repository(): Repository =
    (RuntimeEnvironment.getApplication() as App).kodein.direct.instance()
