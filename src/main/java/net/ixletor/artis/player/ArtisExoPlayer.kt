/*
 * Plays one bundled MP3 asset through ExoPlayer, holds audio focus around playback and reports
 * state to an AudioPlayerCallback. The constructor builds and prepares the player once and
 * registers this object as its event listener. play() must win audio focus before it rewinds and
 * starts; if it does not, it reports playerError. Focus changes pause playback on loss, lower
 * volume on a can-duck loss and restore it on regain. Player state changes drive the callback and
 * give focus back when playback ends or pauses.
 */
package net.ixletor.artis.player

import android.annotation.TargetApi
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v4.media.AudioAttributesCompat
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class ArtisExoPlayer constructor(
        var context: Context,
        var callback: AudioPlayerCallback
): Player.DefaultEventListener() {

    /**
     * Linear gains for SimpleExoPlayer.volume: 1.0 is full level, 0.2 is used while another app
     * ducks this one.
     */
    private val MEDIA_VOLUME_DEFAULT = 1.0f
    private val MEDIA_VOLUME_DUCK = 0.2f

    private val audioManager: AudioManager

    private var mMediaSource: MediaSource

    private var player: SimpleExoPlayer
    private val audioAttributes: AudioAttributesCompat

    private val audioFocusListener: AudioManager.OnAudioFocusChangeListener

    /**
     * Built lazily because AudioFocusRequest exists only from API 26, and only the API 26+
     * branches read it. The same instance is passed to both request and abandon.
     */
    @get:RequiresApi(Build.VERSION_CODES.O)
    private val audioFocusRequest: AudioFocusRequest by lazy {
        buildFocusRequest()
    }

    init {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        audioAttributes = AudioAttributesCompat.Builder()
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                .build()


        // Create a default TrackSelector
        val bandwidthMeter = DefaultBandwidthMeter()

        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)

        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "Artis"), DefaultBandwidthMeter())

        // This is the MediaSource representing the media to be played.
        mMediaSource = ExtractorMediaSource(
                Uri.parse("asset:///proloog.mp3"),
                dataSourceFactory,
                DefaultExtractorsFactory(),
                null,
                null)

        // Preparing here loads the asset once; play() only seeks back to 0, so every play reuses
        // this source.
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
        player.prepare(mMediaSource)
        player.addListener(this)

        // The lazy audioFocusRequest captures this listener, so it must not be read before this
        // assignment.
        audioFocusListener = AudioManager.OnAudioFocusChangeListener {  focusChange ->
            when (focusChange) {
                // On regain, volume returns to full only if playback is wanted. After a loss,
                // stop() has already cleared playWhenReady, so nothing restarts.
                AudioManager.AUDIOFOCUS_GAIN -> if (player.playWhenReady) {
                    setVolume(MEDIA_VOLUME_DEFAULT)
                }
                // Both permanent and transient loss only clear playWhenReady. The resulting
                // READY/false state change then reports playerStopped and abandons focus.
                AudioManager.AUDIOFOCUS_LOSS -> stop()
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> stop()
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (player.playWhenReady) {
                    setVolume(MEDIA_VOLUME_DUCK)
                }
            }
        }
    }

    /**
     * After release this instance cannot play again, and a new ArtisExoPlayer is needed.
     */
    fun destroy() {
        player.release()
    }

    /**
     * Focus is requested on every play. When it is granted, volume resets to full (it may still be
     * ducked), playback rewinds to the start and begins once ready. When it is denied, only
     * playerError is reported.
     */
    fun play() {
        if (requestAudioFocus()) {
            setVolume(MEDIA_VOLUME_DEFAULT)
            player.seekTo(0)
            player.playWhenReady = true
        } else {
            callback.playerError()
        }
    }

    fun stop() {
        player.playWhenReady = false
    }

    private fun setVolume(volume: Float) {
        player.volume = volume
    }

    /**
     * An error reports playerError and gives up focus so that other apps can resume.
     */
    override fun onPlayerError(error: ExoPlaybackException?) {
        callback.playerError()
        abandonAudioFocus()
    }

    /**
     * BUFFERING reports playerBuffering, ENDED reports playerStopped, and READY reports
     * playerPlaying or, when not playing, playerStopped. ENDED and paused READY both abandon
     * focus, so each play() must request it again. IDLE is ignored.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> callback.playerBuffering()
            Player.STATE_ENDED -> {
                callback.playerStopped()
                abandonAudioFocus()
            }
            Player.STATE_READY -> when (playWhenReady) {
                true -> callback.playerPlaying()
                false -> {
                    callback.playerStopped()
                    abandonAudioFocus()
                }
            }
        }
    }

    private fun requestAudioFocus(): Boolean {

        // API 26+ passes the request object, which carries the attributes and listener; older
        // levels pass the listener and legacy stream type directly.
        val requestAudioFocus: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(audioFocusRequest)
        } else {
            audioManager.requestAudioFocus(audioFocusListener, audioAttributes.legacyStreamType,
                    AudioManager.AUDIOFOCUS_GAIN)
        }

        // Only GRANTED counts; a failed or delayed grant returns false.
        return (requestAudioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)

    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun buildFocusRequest(): AudioFocusRequest {
            return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes.unwrap() as AudioAttributes)
                    .setOnAudioFocusChangeListener(audioFocusListener)
                    .build()
        }

    /**
     * Follows the same API branch as requestAudioFocus, so the request or listener that was
     * registered is the one removed.
     */
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        } else {
            audioManager.abandonAudioFocus(audioFocusListener)
        }
    }

}
