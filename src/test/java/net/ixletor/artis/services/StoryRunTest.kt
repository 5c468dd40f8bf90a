/*
 * Runs a whole story through the app's own components under Robolectric: the splash downloads it,
 * its start button opens MainActivity, and the TriggerService that MainActivity asks for is built
 * and started by hand from that intent. A listener on the service's session bus keeps the latest
 * StorySession, and the tests drive it by advancing the main looper, sleeping while audio plays,
 * simulating locations and clicking views. Every test calls startStory first, while setUp and
 * tearDown start and stop the server from Host.hostSplash around it.
 */
package net.ixletor.artis.services

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.view.View
import com.sun.net.httpserver.HttpServer
import net.ixletor.artis.Host
import net.ixletor.artis.R
import net.ixletor.artis.data.PhoneState
import net.ixletor.artis.data.StorySession
import net.ixletor.artis.player.AudioPlayerCallback
import net.ixletor.artis.ui.main.MainActivity
import net.ixletor.artis.ui.main.fragments.paused.PausedFragment
import net.ixletor.artis.ui.main.fragments.playing.PlayingFragment
import net.ixletor.artis.ui.splash.SplashActivity
import org.altbeacon.beacon.Beacon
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
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The story as the app joins it: downloaded through the splash, opened by its start button, run by
 * TriggerService (started as the system starts it) and shown by MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class StoryRunTest {

    private lateinit var server: HttpServer
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var service: TriggerService
    /**
     * Null until the session bus emits; tests read it with !! only after startStory.
     */
    private var session: StorySession? = null

    @Before
    fun setUp() {
        server = Host.hostSplash()
    }

    @After
    fun tearDown() {
        // A delay of 0 stops the server at once, without waiting for exchanges to finish.
        server.stop(0)
    }

    private fun startStory(headphones: Boolean = true) {
        Host.giveStoryDevice(headphones)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Host.idleUntil { splash.presenter.allDownloaded }
        splash.presenter.onStartPlayingStoryClicked()
        // MainActivity is built from the very intent the splash started, so it gets the same
        // extras.
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        // The sequence reads started service intents until the TriggerService one, since
        // MainActivity may start others; first throws if none is found.
        val start = generateSequence { shadowOf(main.get()).nextStartedService }
                .first { it.component!!.className == TriggerService::class.java.name }
        // Robolectric does not run started services on its own, so the service is created here and
        // given onStartCommand with flags 0 and startId 1.
        service = Robolectric.buildService(TriggerService::class.java, start).create().startCommand(0, 1).get()
        // The listener is in place before the looper is idled, so sessions published while idling
        // are caught.
        service.sessionStateBus.listen(StorySession::class.java).subscribe { session = it }
        idle()
        // The 5 s tick pushes the first state of the started story.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets a fragment's play time pass on the engine's clock, then the player's end checks. */
    private fun playOut(seconds: Double) {
        // The audio clock follows wall time, so real time must pass, plus 50 ms as margin; the 2 s
        // looper advance then runs the delayed end checks.
        Thread.sleep((seconds * 1000).toLong() + 50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun shown() = main.get().supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    private fun click(id: Int) {
        shown()!!.view!!.findViewById<View>(id).performClick()
        idle()
    }

    private fun visible(container: Int) = main.get().findViewById<View>(container).visibility == View.VISIBLE

    /** A location update, past the 5 s that the service's location request asks between two. */
    private fun moveTo(latitude: Double, longitude: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val locationManager = service.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
        idle()
    }

    /**
     * The service saves progress in the default shared preferences, under LAST_STAGE_ID and
     * LAST_TRIGGER_ID.
     */
    private fun preferences() = android.preference.PreferenceManager.getDefaultSharedPreferences(service)

    @Test
    fun theStoryWalksItsStagesToTheEnd() {
        startStory()
        // Stage 1: the timed trigger plays fragment 1 at once and leads to stage 2.
        assertTrue(session!!.playingAudio)
        assertEquals(1, preferences().getInt("LAST_STAGE_ID", -1))
        assertEquals(1, preferences().getInt("LAST_TRIGGER_ID", -1))
        // Fragment 1 lasts under 0.2 s; its end moves the session to stage 2 and clears
        // playingAudio.
        playOut(0.2)
        assertEquals(2, session!!.currentStage.id)
        assertFalse(session!!.playingAudio)

        // Stage 2: being near the centre of ARTIS plays fragment 2.
        moveTo(52.3661, 4.9166)
        assertTrue(session!!.playingAudio)
        playOut(0.3)
        assertEquals(3, session!!.currentStage.id)

        // Stage 3: after a second fragment 3 plays; its end reaches the final stage.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(session!!.playingAudio)
        playOut(0.4)
        assertTrue(session!!.ended)
        // At the story's end MainActivity starts the splash again and finishes itself.
        assertEquals(SplashActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        assertTrue(main.get().isFinishing)
    }

    @Test
    fun aFragmentsEndIsReportedOnceAndNotAfterDestroy() {
        startStory()
        var ended = 0
        val player = service.audioPlayer
        player.setAudioCallback(object : AudioPlayerCallback {
            override fun playerEnded() { ended++ }
            override fun playerBuffering() {}
            override fun playerPlaying() {}
            override fun playerPaused() {}
            override fun playerStopped() {}
            override fun playerError() {}
        })
        // Fragment 1's end check is still pending when fragment 2 starts.
        player.play("fragment2.wav")
        playOut(0.3)
        // Fragment 1's pending check ran as well, yet only one end was counted, so a check left
        // over from an earlier fragment reports nothing.
        assertEquals(1, ended)

        player.play("fragment2.wav")
        // Destroying the player right after play means that fragment's end is never reported.
        player.destroy()
        playOut(0.3)
        assertEquals(1, ended)
    }

    @Test
    fun aBeaconOfTheStoryPlaysOnTheBackgroundPlayer() {
        startStory()
        val beacon = Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("1").setId3("1").build()
        // One beacon of the story's UUID with major 1 and minor 1 is added to the current state
        // and passed straight to updateState, with no scan.
        service.updateState(session!!.currentState.updatedStateWith(listOf(beacon)))
        assertTrue(service.audioPlayer.isBgPlayerPlaying())
        // The background sound stops by itself within 600 ms.
        Thread.sleep(600)
        assertFalse(service.audioPlayer.isBgPlayerPlaying())
    }

    @Test
    fun theScreensControlsReachTheStory() {
        startStory()
        assertTrue(shown() is PlayingFragment)
        // Pause and continue switch both the shown fragment and the session between paused and
        // active; continuing also resumes audio.
        click(R.id.tvPauseStoryButton)
        assertTrue(session!!.isPaused())
        assertTrue(shown() is PausedFragment)

        click(R.id.tvContinueStoryButton)
        assertTrue(session!!.isActive())
        assertTrue(session!!.playingAudio)
        assertTrue(shown() is PlayingFragment)

        // Replay plays audio again and keeps the session on stage 1.
        click(R.id.tvReplayLastFragmentButton)
        assertTrue(session!!.playingAudio)
        assertEquals(1, session!!.currentStage.id)

        // The info screen shows inside MainActivity's container, and its ticket button starts a
        // VIEW intent for ticket_url.
        click(R.id.tvPlanVisitButton)
        assertTrue(shown() is net.ixletor.artis.ui.splash.fragments.info.InfoFragment)
        click(R.id.tvKoopTicketsButton)
        val browser = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse(main.get().getString(R.string.ticket_url)), browser.data)
        click(R.id.ivCloseFragment)
        assertTrue(shown() is PlayingFragment)

        click(R.id.tvPauseStoryButton)
        // Restart is reached from the paused screen and leaves the session active on stage 1.
        click(R.id.tvRestartStoryButton)
        assertTrue(session!!.isActive())
        assertEquals(1, session!!.currentStage.id)
    }

    @Test
    fun backAsksToStopTheStory() {
        startStory()
        // Back only shows a confirm dialog; its positive button pauses the story and finishes the
        // activity.
        main.get().onBackPressed()
        assertEquals(main.get().getString(R.string.stop_story_dialog_text), Host.latestDialogMessage())
        Host.clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(session!!.isPaused())
        assertTrue(main.get().isFinishing)
    }

    @Test
    fun lostAudioFocusAndUnpluggedHeadphonesPause() {
        startStory()
        // A transient loss of audio focus, passed straight to the service, is enough to pause.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        idle()
        assertTrue(session!!.isPaused())

        click(R.id.tvContinueStoryButton)
        assertTrue(session!!.isActive())
        // In a headset plug broadcast, state 0 means unplugged, which pauses the story and shows
        // the no-headphones overlay.
        service.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        idle()
        assertTrue(session!!.isPaused())
        assertTrue(visible(R.id.no_headphones_fragment_container))
    }

    @Test
    fun overlaysFollowThePhoneState() {
        startStory()
        assertFalse(visible(R.id.not_in_artis_fragment_container))
        assertFalse(visible(R.id.no_headphones_fragment_container))

        // A location away from the point shows only the not-in overlay; moving back near the point
        // hides it again.
        moveTo(52.3702, 4.8952)
        assertTrue(visible(R.id.not_in_artis_fragment_container))
        assertFalse(visible(R.id.no_headphones_fragment_container))

        moveTo(52.3661, 4.9166)
        assertFalse(visible(R.id.not_in_artis_fragment_container))
        // A PhoneState published straight on the bus shows the no-headphones overlay, with no
        // broadcast needed.
        service.phoneStateBus.publish(PhoneState(isInArtis = true, headPhonesPluggedIn = false))
        idle()
        assertTrue(visible(R.id.no_headphones_fragment_container))
    }
}
