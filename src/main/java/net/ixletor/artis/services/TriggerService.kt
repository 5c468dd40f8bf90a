/*
 * Runs an audio story as a foreground service. It loads a story session from the DAO and feeds it
 * new states from GPS fixes, beacon ranging and a 5-second timer, then plays the audio fragments
 * of the triggers the session returns. Headphone, in-Artis and trigger-bus events arrive through
 * Rx subscriptions held in one CompositeDisposable. Session and phone state are republished on
 * their buses after changes. The stage and trigger ids are saved to SharedPreferences when a
 * trigger has a destination, which is what lets "continue" and "replay_last_fragment" resume.
 * Player callbacks then move the session to the next stage.
 */
package net.ixletor.artis.services

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.Log

import dagger.android.DaggerService

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.UUID

import javax.inject.Inject

import net.ixletor.artis.data.PhoneState
import net.ixletor.artis.data.State
import net.ixletor.artis.data.StorySession
import net.ixletor.artis.data.Trigger
import net.ixletor.artis.data.db.StoryDao
import net.ixletor.artis.player.AudioPlayer
import net.ixletor.artis.player.AudioPlayerCallback
import net.ixletor.artis.services.interactors.BleHeadPhoneListener

import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region

class TriggerService : DaggerService(), AudioPlayerCallback, AudioManager.OnAudioFocusChangeListener, BeaconConsumer {

    @Inject
    lateinit var beaconManager: BeaconManager

    @Inject
    lateinit var audioPlayer: AudioPlayer

    @Inject
    lateinit var headPhoneListener: BleHeadPhoneListener

    @Inject
    lateinit var storyDao: StoryDao

    @Inject
    lateinit var sessionStateBus: SessionStateBus

    @Inject
    lateinit var triggerBus: TriggerBus

    @Inject
    lateinit var phoneStateBus: PhoneStateBus

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Created in onCreate and replaced by restartStory and continueStory; Android runs onCreate
     * before onStartCommand, so the START extra always finds a session.
     */
    private lateinit var session: StorySession

    /**
     * Keys for the resume point written by triggerTriggered and read back with a default of -1 by
     * continueStory and replayLastFragment.
     */
    private val LAST_TRIGGER_ID = "LAST_TRIGGER_ID"
    private val LAST_STAGE_ID = "LAST_STAGE_ID"

    /**
     * Created without a Looper argument, so it posts to the thread that builds the service, where
     * updateStateThread then runs.
     */
    private val handler = Handler()

    private val compositeDisposable = CompositeDisposable()

    /**
     * A single mutable instance: both observers change one field and republish the same object.
     */
    private var phoneState = PhoneState(headPhonesPluggedIn = false, isInArtis = false)

    private lateinit var mArtisNotificationManager: ArtisNotificationManager

    private val TAG = "TIGGER_SERVICE"
    private lateinit var mLocationManager: LocationManager

    /**
     * GPS minimum time in milliseconds, also reused as the timer period; LOCATION_DISTANCE is the
     * minimum movement in metres.
     */
    private val LOCATION_INTERVAL = 5000L
    private val LOCATION_DISTANCE = 5f

    private lateinit var mLocationListener: LocationListener

    private val storyId = 9

    /**
     * Reposts itself, so the session is re-evaluated every LOCATION_INTERVAL even with no new fix
     * or beacon; onDestroy stops it with removeCallbacksAndMessages.
     */
    private val updateStateThread = object : Runnable {
        override fun run() {
            updateState(session.currentState.updatedState())
            handler.postDelayed(this, LOCATION_INTERVAL)
        }
    }

    companion object {
        /**
         * Set true in onStartCommand and false in onDestroy, so other code can check the service
         * without binding.
         */
        var serviceRunning = false
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        serviceRunning = true
        // Only an intent with extras touches started; a missing START key sets it to false.
        intent.extras?.let { bundle ->
            session.started = bundle.getBoolean("START", false)
        }
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        mArtisNotificationManager = ArtisNotificationManager(this)
        showNotification()
        val story = storyDao.findStoryById(storyId)
        session = StorySession(story)
        audioPlayer.setAudioCallback(this)
        observeLocationUpdates()
        observeBeaconUpdates()
        observePlayPauseActions()
        observeInArtisChanges()
        observeHeadphoneUpdates()
        // Runs after session is built, because the tick reads session.currentState; a 0 delay runs
        // the first update on the next loop pass.
        handler.postDelayed(updateStateThread, 0)
        // When focus is refused, the session is marked not started and published so observers can
        // show it.
        if (!successfullyRetrievedAudioFocus()) {
            session.started = false
            sessionStateBus.publish(session)
        }
    }

    private fun showNotification() {
        startForeground(505, mArtisNotificationManager.getStoryNotification())
    }

    private fun observeHeadphoneUpdates() {
        compositeDisposable.add(
                headPhoneListener.headsetUpdates
                        .distinctUntilChanged()
                        .subscribe(object : Consumer<Boolean> {
                            override fun accept(t: Boolean) {
                                phoneState.headPhonesPluggedIn = t
                                phoneStateBus.publish(phoneState)
                                sessionStateBus.publish(session)
                                if (!t)
                                    pauseAudioPlayer()
                            }
                        })
        )
    }

    private fun observeInArtisChanges() {
        compositeDisposable.add(
                session.isInArtisSubject
                        .distinctUntilChanged()
                        .subscribe(object : Consumer<Boolean> {
                            override fun accept(t: Boolean?) {
                                phoneState.isInArtis = t!!
                                phoneStateBus.publish(phoneState)
                            }
                        })
        )
    }

    private fun observeLocationUpdates() {
        mLocationListener = LocationListener(LocationManager.GPS_PROVIDER)
        mLocationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without location permission or a GPS provider, the service keeps running; beacons and
        // the timer still drive the state.
        try {
            mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListener)
        } catch (ex: SecurityException) {
            Log.i(TAG, "fail to request location update, ignore", ex)
        } catch (ex: IllegalArgumentException) {
            Log.d(TAG, "GPS provider does not exist, " + ex.message)
        }

    }

    private fun observePlayPauseActions() {
        compositeDisposable.add(triggerBus.observable().subscribe(object : Consumer<String> {
            override fun accept(action: String?) {
                // Action strings other than these four are ignored.
                when (action) {
                    "replay_last_fragment" -> replayLastFragment()
                    "pause" -> pauseAudioPlayer()
                    "continue" -> continueStory()
                    "restart" -> restartStory()
                }
            }
        }))
    }

    /**
     * Drops all progress by building a fresh session, then subscribes to the new session's
     * isInArtisSubject, since the earlier subscription was made on the previous session's subject.
     */
    private fun restartStory() {
        audioPlayer.stop()
        val story = storyDao.findStoryById(storyId)
        session = StorySession(story)
        observeInArtisChanges()
        session.started = true
        sessionStateBus.publish(session)
    }

    private fun continueStory() {
        audioPlayer.stop()
        val story = storyDao.findStoryById(storyId)
        session = StorySession(story)
        observeInArtisChanges()
        // Rebuilds the session at the saved stage and replays the saved trigger; when no trigger
        // of that stage has the saved id, the story restarts from the beginning.
        session.setCurrentStage(sharedPreferences.getInt(LAST_STAGE_ID, -1))
        val trigger = session.currentStage.triggers!!.firstOrNull { it.id == sharedPreferences.getInt(LAST_TRIGGER_ID, -1) }
        if (trigger != null) {
            trigger.triggered = true
            triggerTriggered(trigger)
            session.started = true
            sessionStateBus.publish(session)
        } else { // restart story
            restartStory()
        }
    }

    /**
     * Keeps the current session but moves it back to the saved stage; if no trigger there matches
     * the saved id, playback just stays stopped.
     */
    private fun replayLastFragment() {
        audioPlayer.stop()
        session.setCurrentStage(sharedPreferences.getInt(LAST_STAGE_ID, -1))
        session.currentStage.triggers!!.firstOrNull { it.id == sharedPreferences.getInt(LAST_TRIGGER_ID, -1) }?.let {
            triggerTriggered(it)
        }
    }

    /**
     * Nothing in this class clears paused again; only a new session starts without it.
     */
    private fun pauseAudioPlayer() {
        audioPlayer.pause()
        session.paused = true
        sessionStateBus.publish(session)
    }


    private lateinit var region: Region

    private fun observeBeaconUpdates() {
        val uuid = storyDao.findBeaconUuid(storyId)
        uuid?.let {
            // Null second and third identifiers match any value, so every beacon with the story's
            // UUID is ranged; bind leads to onBeaconServiceConnect.
            region = Region("story_region", Identifier.fromUuid(UUID.fromString(it)), null, null)
            beaconManager.bind(this)
        }
    }

    override fun onBeaconServiceConnect() {
        beaconManager.addRangeNotifier({ beacons, region ->
            if (!beacons.isEmpty())
                updateState(session.currentState.updatedStateWith(beacons))
        })
        beaconManager.startRangingBeaconsInRegion(region)
    }

    /**
     * Pushes the state into the session and plays at most one trigger per fragmentId, keeping the
     * first; for triggers A(fragment 3), B(3) and C(4), only A and C are played.
     */
    fun updateState(state: State) {
        val triggers = session.pushState(state)
        // Typed Any? so that null fragment ids also collapse to a single entry.
        val fragmentIds = HashSet<Any?>()
        val filteredList = ArrayList<Trigger>()
        for (trigger in triggers) {
            if (fragmentIds.add(trigger.fragmentId))
                filteredList.add(trigger)
        }
        filteredList.forEach {
            triggerTriggered(it)
        }
    }

    /**
     * A retriggerable trigger plays on the background player only when that player is idle and
     * leaves currentTrigger alone. Any other trigger becomes current and plays on the main player.
     * An exception while looking up or starting its audio is handled like the fragment ending, so
     * playerEnded still advances the stage.
     */
    private fun triggerTriggered(trigger: Trigger) {
        if (trigger.retriggerable == true) {
            if (!audioPlayer.isBgPlayerPlaying()) {
                val audioFragment = storyDao.findAudioFragmentById(trigger.fragmentId)
                val audioUri = audioFragment.storage_location
                audioPlayer.playOnBackgroundPlayer(audioUri!!)
            }
        } else {
            session.currentTrigger = trigger
            // Only triggers leading to another stage update the resume point.
            if (trigger.destinationId != null) {
                sharedPreferences.edit().putInt(LAST_STAGE_ID, session.currentStage.id!!).apply()
                sharedPreferences.edit().putInt(LAST_TRIGGER_ID, session.currentTrigger!!.id).apply()
            }
            try {
                val audioStorage = storyDao.findAudioFragmentById(trigger.fragmentId)
                val audioUri = audioStorage.storage_location
                audioPlayer.play(audioUri!!)
            } catch (e: Exception) {
                playerEnded()
            }
        }
    }

    private fun successfullyRetrievedAudioFocus(): Boolean {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Asks for lasting focus on the music stream; the result counts as success only when focus
        // is granted at once.
        val result = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN)

        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    private fun abandonAudioFocus() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        try {
            audioManager.abandonAudioFocus(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Both transient and permanent loss pause; regaining focus is not handled, so playback
        // stays paused.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pauseAudioPlayer()
            AudioManager.AUDIOFOCUS_LOSS -> pauseAudioPlayer()
        }
    }

    /**
     * playingAudio follows these callbacks; buffering leaves it unchanged.
     */
    override fun playerPlaying() {
        session.playingAudio = true
    }

    override fun playerPaused() {
        session.playingAudio = false
    }

    override fun playerStopped() {
        session.playingAudio = false
    }

    override fun playerError() {
        session.playingAudio = false
    }

    override fun playerBuffering() {
    }

    /**
     * Also reached from triggerTriggered's catch. When the session has a destination, it moves to
     * that stage and opens the microphone as the stage filter says; on a final stage, it stops
     * audio, ends the session and publishes it. currentTrigger is cleared in every case.
     */
    override fun playerEnded() {
        session.playingAudio = false
        session.getDestinationId()?.let {
            val stage = session.setCurrentStage(it)
            val shouldOpenMic = session.currentStage.filter!!.micActive
            audioPlayer.openMicrophone(shouldOpenMic!!)
            if (stage.isFinalStage!!) {
                audioPlayer.stop()
                session.setEnded()
                sessionStateBus.publish(session)
            }
        }
        session.currentTrigger = null
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer.stop()
        audioPlayer.openMicrophone(false)
        stopForeground(true)
        handler.removeCallbacksAndMessages(null)
        // mLocationListener is assigned before the request that may fail, so removeUpdates always
        // has a listener.
        mLocationManager.removeUpdates(mLocationListener)
        // the region only exists when the story has a beacon UUID
        if (::region.isInitialized)
            beaconManager.stopRangingBeaconsInRegion(region)
        beaconManager.removeAllRangeNotifiers()
        beaconManager.unbind(this)
        headPhoneListener.stopHeadsetUpdates()
        serviceRunning = false
        audioPlayer.removeAudioCallback()
        compositeDisposable.clear()
        sessionStateBus.reset()
        phoneStateBus.reset()
        abandonAudioFocus()
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    // used to get location updates
    private inner class LocationListener(provider: String) : android.location.LocationListener {
        /**
         * Every GPS fix goes through updateState, so a fix alone can start fragments.
         */
        override fun onLocationChanged(location: Location) {
            sessionStateBus.publish(session)
            updateState(session.currentState.updatedStateWith(location))
        }

        /**
         * The provider callbacks only log; a disabled provider simply stops new fixes.
         */
        override fun onProviderDisabled(provider: String) {
            Log.e(TAG, "onProviderDisabled: " + provider)
        }

        override fun onProviderEnabled(provider: String) {
            Log.e(TAG, "onProviderEnabled: " + provider)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            Log.e(TAG, "onStatusChanged: " + provider)
        }
    }

}
