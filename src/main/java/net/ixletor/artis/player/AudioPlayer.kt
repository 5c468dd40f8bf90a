/*
 * Implements AudioPlayerInterface over a native audio engine loaded from the SuperpoweredArtis
 * library, which init starts with the device's output sample rate and buffer size. Fragment names
 * are resolved to paths in the app's private files directory before they go to native code. A
 * Handler loop polls the engine for the end of the main fragment and reports it through the
 * optional callback. Play, pause and stop each start or cancel that poll.
 */
package net.ixletor.artis.player

import android.content.Context
import android.media.AudioManager
import android.os.Handler

class AudioPlayer constructor(
        var context: Context): AudioPlayerInterface {

    /**
     * Nullable so the callback can be detached; every notification checks it first.
     */
    private var callback: AudioPlayerCallback? = null
    /**
     * A no-argument Handler binds to the looper of the constructing thread, so the poll and its
     * callbacks run on that thread.
     */
    private val handler: Handler = Handler()

    private external fun SuperpoweredArtis(samplerate: Int, buffersize: Int)
    private external fun onPlayFragment(uri: String)
    private external fun onPlayPause(play: Boolean)
    private external fun onStop()
    private external fun hasFragmentEnded(): Boolean
    private external fun toggleMicrophone(isOpen: Boolean)

    private external fun onPlayBackgroundFragment(uri: String)
    private external fun stopBackgroundFragment()
    private external fun isBackgroundPlayerPlaying(): Boolean
    private external fun isPlayerPaused(): Boolean

    /**
     * Reschedules itself every 500 ms until the engine reports the fragment ended while a callback
     * is attached, then fires playerEnded once and stops. With no callback attached, it keeps
     * polling.
     */
    private val timerThread: Runnable = object : Runnable {
        override fun run() {
            if (hasFragmentEnded() && callback != null) {
                callback!!.playerEnded()
            } else {
                handler.postDelayed(this, 500)
            }
        }
    }

    override fun setAudioCallback(callback: AudioPlayerCallback) {
        this.callback = callback
    }

    override fun removeAudioCallback() {
        this.callback = null
    }

    override fun play(uri: String) {
        // getFileStreamPath resolves the name inside the app's private files directory; this call
        // does not check that the file exists.
        val fileUri: String = context.getFileStreamPath(uri).toString()
        onPlayFragment(fileUri)
        if (callback != null)
            callback!!.playerPlaying()

        // First end check after 2 s, then every 500 ms. A check still pending for the previous
        // fragment is dropped, so only one poll runs.
        handler.removeCallbacks(timerThread)
        handler.postDelayed(timerThread, 2000)
    }

    override fun playOnBackgroundPlayer(uri: String) {
        val fileUri: String = context.getFileStreamPath(uri).toString()
        onPlayBackgroundFragment(fileUri)
    }

    /**
     * Resumes the current fragment and restarts the end poll with the same 2 s first delay.
     */
    override fun play() {
        if (callback != null)
            callback!!.playerPlaying()

        onPlayPause(true)
        handler.removeCallbacks(timerThread)
        handler.postDelayed(timerThread, 2000)
    }

    /**
     * The poll is cancelled before pausing, so a paused fragment never reports playerEnded.
     */
    override fun pause() {
        handler.removeCallbacks(timerThread)
        onPlayPause(false)

        if (callback != null)
            callback!!.playerPaused()
    }

    override fun stop() {
        handler.removeCallbacks(timerThread)
        onPlayPause(false)
        onStop()

        if (callback != null)
            callback!!.playerStopped()
    }

    override fun stopBackgroundAudio() {
        stopBackgroundFragment()
    }

    override fun setVolume(volume: Float) {

    }

    override fun isPaused(): Boolean {
        return isPlayerPaused()
    }

    override fun isPlaying(): Boolean {
        return true
    }

    override fun isBgPlayerPlaying(): Boolean {
        return isBackgroundPlayerPlaying()
    }

    override fun openMicrophone(isOpen: Boolean) {
        toggleMicrophone(isOpen)
    }


    override fun destroy() {
        handler.removeCallbacks(timerThread)
    }

    /**
     * Init runs after the property initialisers above, so handler and timerThread exist before
     * native setup. getProperty returns strings, and parseInt throws NumberFormatException if
     * either value is null or not numeric.
     */
    init {
        System.loadLibrary("SuperpoweredArtis")
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val samplerate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
        val buffersize = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)
        SuperpoweredArtis(Integer.parseInt(samplerate), Integer.parseInt(buffersize))
    }
}
