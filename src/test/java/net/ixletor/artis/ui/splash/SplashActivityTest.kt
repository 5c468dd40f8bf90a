/*
 * Checks SplashActivity: the Bluetooth LE check, downloading the story and its fragments from the
 * server started in setUp, moving between the start, download, time, info and prologue screens,
 * and the dialog shown when the server is down. Joda's DateTimeUtils pins the time so the
 * play-time check is predictable, and some tests replace the RxJava, RxAndroid or arch executors
 * to control threading. tearDown resets all of these so no test carries its clock or schedulers
 * into the next. Downloads land in the app's files dir and are recorded in the DAO as local audio
 * fragments.
 */
package net.ixletor.artis.ui.splash

import android.arch.core.executor.ArchTaskExecutor
import android.arch.core.executor.TaskExecutor
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import com.sun.net.httpserver.HttpServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import net.ixletor.artis.Host
import net.ixletor.artis.R
import net.ixletor.artis.data.LocalAudioFragment
import net.ixletor.artis.ui.main.MainActivity
import net.ixletor.artis.ui.splash.fragments.download.DownloadFragment
import net.ixletor.artis.ui.splash.fragments.info.InfoFragment
import net.ixletor.artis.ui.splash.fragments.proloog.ProloogFragment
import net.ixletor.artis.ui.splash.fragments.start.StartFragment
import net.ixletor.artis.ui.splash.fragments.time.TimeFragment
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Nullable so the server-down test can stop it early and tearDown then skips it.
     */
    private var server: HttpServer? = null

    @Before
    fun setUp() {
        server = Host.hostSplash()
    }

    @After
    fun tearDown() {
        server?.stop(0)
        DateTimeUtils.setCurrentMillisSystem()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // A null delegate sends ArchTaskExecutor back to its default executor.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun SplashActivity.shown() = supportFragmentManager.findFragmentById(R.id.splash_fragment_container)

    private fun SplashActivity.click(id: Int) {
        shown()!!.view!!.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun playTime(inside: Boolean) {
        // A Saturday after 15:25 is inside the play times, a Monday morning outside.
        val at = if (inside) LocalDateTime(2026, 12, 19, 16, 0) else LocalDateTime(2026, 12, 14, 10, 0)
        // The local time is read in the default zone and fixed as Joda's current millis.
        DateTimeUtils.setCurrentMillisFixed(at.toDateTime().millis)
    }

    @Test
    fun withoutBluetoothLeADialogClosesTheApp() {
        Host.giveBluetoothLe(false)
        val splash = launch()
        assertEquals(splash.getString(R.string.no_bluetooth_supported), Host.latestDialogMessage())
        Host.clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun downloadsTheStoryThenShowsTheStartStoryPart() {
        playTime(inside = true)
        val splash = launch()
        Host.idleUntil { splash.presenter.allDownloaded }
        val names = (1..4).map { "fragment$it.wav" }
        names.forEach {
            val file = File(splash.filesDir, it)
            // Each file must match the size of its source under fragments/, and the DAO row keyed
            // by the digit in its name must record the file name as storage_location.
            assertEquals(File(System.getProperty("stories.api.folder"), "fragments/$it").length(), file.length())
            assertEquals(it, splash.presenter.storyDao.findAudioFragmentById(it.filter(Char::isDigit).toInt()).storage_location)
        }
        assertEquals("Moord in ARTIS", splash.presenter.storyDao.findStoryById(9).name)

        // After the download, tapping the story card shows the start part and hides the download
        // part.
        splash.click(R.id.cvStoryContainer)
        val download = splash.shown() as DownloadFragment
        assertEquals(View.VISIBLE, download.view!!.findViewById<View>(R.id.llStartStoryContainer).visibility)
        assertEquals(View.INVISIBLE, download.view!!.findViewById<View>(R.id.llDownloadContainer).visibility)

        splash.click(R.id.tvStartPlayingStoryButton)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun downloadShowsProgressAndFetchesOnlyWhatIsMissingOnTheNextStart() {
        playTime(inside = true)
        // The background work waits until the download screen shows.
        val io = TestScheduler()
        // Every request for the IO scheduler gets the TestScheduler, so no background work runs
        // until triggerActions is called in the wait loop.
        RxJavaPlugins.setIoSchedulerHandler { io }
        val first = launch()
        first.click(R.id.cvStoryContainer)
        Host.idleUntil { io.triggerActions(); first.presenter.allDownloaded }
        // The second launch below goes back to the normal IO scheduler.
        RxJavaPlugins.reset()
        assertEquals(100, first.shown()!!.view!!.findViewById<ProgressBar>(R.id.pbDownloads).progress)
        // fragment1 is stamped with an old time to show later that it was not rewritten; fragment2
        // is deleted and fragment3's row loses its updated_at.
        val kept = File(first.filesDir, "fragment1.wav").apply { setLastModified(1000000L) }
        File(first.filesDir, "fragment2.wav").delete()
        first.presenter.storyDao.insertAudioFragment(LocalAudioFragment(3, "fragment3.wav", null))

        val second = launch()
        Host.idleUntil { second.presenter.allDownloaded }
        assertTrue(File(second.filesDir, "fragment2.wav").exists())
        assertEquals(1000000L, kept.lastModified())
        // Fragment 3 is fetched again and its local updated_at then equals the story's fragment
        // row.
        assertEquals(second.presenter.storyDao.findFragmentById(3).updated_at, second.presenter.storyDao.findAudioFragmentById(3).updated_at)
    }

    @Test
    fun downloadsThatEndBeforeTheNextFragmentIsQueuedLeaveNoneOut() {
        playTime(inside = true)
        // All work runs at once on this thread, so each download ends before the next fragment is queued.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        val splash = launch()
        // No idling is needed: allDownloaded is already true when launch returns.
        assertTrue(splash.presenter.allDownloaded)
        (1..4).forEach { assertTrue(File(splash.filesDir, "fragment$it.wav").exists()) }
    }

    @Test
    fun serverDownShowsTryAgainAndClose() {
        // The server is stopped before launch, so the first request fails.
        server!!.stop(0)
        server = null
        val splash = launch()
        Host.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(splash.getString(R.string.could_not_connect_to_server), Host.latestDialogMessage())

        Host.clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        // Try again brings up a new dialog; waiting for a different latest dialog makes sure the
        // negative click below reaches it.
        Host.idleUntil { ShadowAlertDialog.getLatestAlertDialog() !== dialog }
        Host.clickLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storyCardOutsideThePlayTimesShowsTheTimeScreen() {
        // Outside the play times the story card opens the time screen, and closing it returns to
        // the start screen.
        playTime(inside = false)
        val splash = launch()
        splash.click(R.id.cvStoryContainer)
        assertTrue(splash.shown() is TimeFragment)
        splash.click(R.id.tvCloseFragment)
        assertTrue(splash.shown() is StartFragment)
    }

    @Test
    fun infoScreenOpensTheTicketPageAndCloses() {
        val splash = launch()
        splash.click(R.id.tvTicketsPlattegrondButton)
        assertTrue(splash.shown() is InfoFragment)

        splash.click(R.id.tvKoopTicketsButton)
        val browser = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse(splash.getString(R.string.ticket_url)), browser.data)

        splash.click(R.id.ivCloseFragment)
        assertTrue(splash.shown() is StartFragment)
    }

    @Test
    fun prologuePlaysWhileItsScreenShowsAndStopsOnInterrupt() {
        playTime(inside = true)
        // The prologue player service is bound through Host before launch, and the object returned
        // is destroyed below.
        val prologue = Host.bindProloogPlayerService()
        val splash = launch()
        Host.idleUntil { splash.presenter.allDownloaded }
        splash.click(R.id.cvStoryContainer)

        splash.click(R.id.tvLuisterProloogButton)
        assertTrue(splash.shown() is ProloogFragment)
        // proloog.mp3 lasts two seconds: when it ends the download screen comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(splash.shown() is DownloadFragment)

        splash.click(R.id.tvLuisterProloogButton)
        assertTrue(splash.shown() is ProloogFragment)
        // Interrupt returns to the download screen without finishing the activity.
        splash.click(R.id.tvInterrupt)
        assertTrue(splash.shown() is DownloadFragment)
        assertFalse(splash.isFinishing)

        // Destroyed while playing, the service lets go of the noisy receiver.
        splash.click(R.id.tvLuisterProloogButton)
        prologue.destroy()
        // No receiver that filters ACTION_AUDIO_BECOMING_NOISY may still be registered after the
        // service is destroyed.
        assertTrue(shadowOf(splash.application).registeredReceivers.none { it.intentFilter.hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY) })
    }
}
