/*
 * Runs MainActivity under Robolectric to check features that depend on platform services: the
 * interstitial ad lifecycle, OneSignal start-up with the in-app update callbacks, and the schedule
 * pager. The main looper does not run posted work by itself here. Each test therefore idles it by
 * hand before asserting, so that the ad load, the update snackbar and the creation of pager pages
 * have happened. Log assertions count exact messages, so each expected message must appear a
 * precise number of times within one test.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pl.zennevio.wymaganiashotokanpzkt.backgroundservices.InAppUpdate

@RunWith(RobolectricTestRunner::class)
class PlatformTest {

    /**
     * Counts the log entries under the tag whose text is exactly this message; a change of
     * wording, or a message logged twice, changes the counts the tests expect.
     */
    private fun logged(tag: String, message: String) = ShadowLog.getLogsForTag(tag).count { it.msg == message }

    @Test
    fun interstitialIsLoadedShownOnceAndDropped() {
        val main = startSynced()
        main.showAd()
        assertEquals(1, logged("TAG", "The interstitial ad wasn't ready yet."))
        main.loadAd()
        // The load result is posted to the main looper; without this idle the "Ad was loaded."
        // entry would not exist yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, logged("MainActivity", "Ad was loaded."))
        main.showAd()
        assertEquals(1, logged("MainActivity", "Ad showed fullscreen content."))
        assertEquals(1, logged("MainActivity", "Ad was dismissed."))
        // The shown ad has been dismissed and dropped, so a third show takes the not-ready branch
        // again and that count goes from 1 to 2.
        main.showAd()
        assertEquals(2, logged("TAG", "The interstitial ad wasn't ready yet."))
    }

    @Test
    fun startInitialisesOneSignalAndJoinsInAppUpdate() {
        val controller = startApp()
        assertNotNull(OneSignal.getDeviceState())
        // Takes the activity through a pause and resume cycle before the update result arrives.
        controller.pause().resume()
        // Calls onActivityResult by reflection with request code 500 and RESULT_CANCELED, which is
        // 0; the activity is expected to log that 0 under tag ERROR exactly once.
        MainActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .invoke(controller.get(), 500, Activity.RESULT_CANCELED, null)
        assertEquals(1, logged("ERROR", "Update flow failed! Result code: 0"))
        val update = MainActivity::class.java.getDeclaredField("inAppUpdate").apply { isAccessible = true }.get(controller.get()) as InAppUpdate
        // A hand-built InstallState that reports DOWNLOADED, with 1 of 1 bytes, goes straight to
        // the update listener; after the idle, a snackbar must be on screen.
        update.onStateUpdate(object : InstallState() {
            override fun installStatus() = InstallStatus.DOWNLOADED
            override fun installErrorCode() = 0
            override fun bytesDownloaded() = 1L
            override fun totalBytesToDownload() = 1L
            override fun packageName() = controller.get().packageName
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().findViewById<View>(R.id.snackbar_text).isShown)
        // Finishes the lifecycle down to destroy so the activity's teardown also runs in the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun schedulePagerInflatesAndHoldsItsDayPages() {
        val main = startSynced()
        val schedule = HarmonogramViewPagerFragment()
        // commitNow attaches the fragment at once; the idle that follows lets ViewPager2 create
        // its first day page as a child fragment.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, schedule).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The pager reports 100 pages, and at least one HarmonogramDayFragment must already have a
        // view.
        assertEquals(100, schedule.requireView().findViewById<ViewPager2>(R.id.pager).adapter?.itemCount)
        assertTrue(schedule.childFragmentManager.fragments.any { it is HarmonogramDayFragment && it.view != null })
    }
}
