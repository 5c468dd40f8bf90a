/*
 * Media browser service that plays the prologue audio through a media session. onCreate sets up
 * the session, notification helper, noisy-audio receiver and player. Session callbacks such as
 * play or stop are forwarded to the player, and the player reports its state back through
 * PlayerCallback. That callback updates the session's playback state and moves the service into or
 * out of the foreground. isRunningInForegound records whether startForeground has been called.
 */
package net.ixletor.artis.services

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaBrowserServiceCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils

import net.ixletor.artis.R
import net.ixletor.artis.player.ArtisExoPlayer
import net.ixletor.artis.player.AudioPlayerCallback

class ProloogPlayerService : MediaBrowserServiceCompat() {
    private lateinit var mMediaSession: MediaSessionCompat
    private lateinit var mStateBuilder: PlaybackStateCompat.Builder
    private lateinit var mArtisNotificationManager: ArtisNotificationManager
    private lateinit var mMediaPlayer: ArtisExoPlayer
    private lateinit var becomingNoisyReceiver: BecomingNoisyReceiver

    private var isRunningInForegound = false

    override fun onCreate() {
        super.onCreate()

        // Both flags let the session receive hardware media buttons and transport controls and
        // route them to MySessionCallback.
        val mediaSession = MediaSessionCompat(baseContext, "PROLOOG_PLAYER_SERVICE")
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

        // At first only play is offered; later state updates reuse this builder, so the action set
        // stays as it is here.
        mStateBuilder = PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY)
        mediaSession.setPlaybackState(mStateBuilder.build())

        mediaSession.setCallback(MySessionCallback())
        // An active session receives the media buttons.
        mediaSession.isActive = true

        // Publishing the token lets connected MediaBrowser clients build controllers for this
        // session.
        sessionToken = mediaSession.sessionToken

        mMediaSession = mediaSession

        mArtisNotificationManager = ArtisNotificationManager(this)

        becomingNoisyReceiver = BecomingNoisyReceiver(this, mMediaSession.sessionToken)

        mMediaPlayer = ArtisExoPlayer(this, PlayerCallback())

    }

    /**
     * The receiver is unregistered before the session is released, so a late noisy broadcast
     * cannot reach a released session.
     */
    override fun onDestroy() {
        super.onDestroy()
        becomingNoisyReceiver.unregister()
        mMediaSession.release()
        mMediaPlayer.destroy()
    }

    private fun startForegroundWithNotification() {
        val notification = mArtisNotificationManager.getProloogNotification(
                PlaybackStateCompat.STATE_PLAYING, mMediaSession.sessionToken)
        // Starting the service explicitly keeps it alive after browser clients unbind, and
        // startForeground then protects it while audio plays.
        startService(Intent(applicationContext, this::class.java))
        startForeground(412, notification)
        isRunningInForegound = true
    }

    private fun stopForegroundService() {
        if (isRunningInForegound) {
            // Runs only after startForegroundWithNotification; stopForeground(true) also removes
            // the notification.
            stopSelf()
            stopForeground(true)
        }
    }

    private fun updatePlaybackState(state: Int) {
        // Position is always reported as 0 with normal speed 1; the shared mStateBuilder is
        // changed in place.
        val newStateBuilder = mStateBuilder.setState(state, 0L, 1f)
        setPlaybackState(newStateBuilder)
    }

    private fun setPlaybackState(builder: PlaybackStateCompat.Builder) {
        // Exceptions while publishing the state are only printed, so playback continues even if
        // the session rejects the update.
        try {
            mMediaSession.setPlaybackState(builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the special case where user swipe out the media playback activity.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        mMediaPlayer.stop()
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // A null result tells clients that nothing can be browsed.
        result.sendResult(null);
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        // Only this app's own package gets a root, so other apps cannot connect; returning null
        // refuses the connection.
        return if(TextUtils.equals(
                clientPackageName, packageName)) {
            BrowserRoot(getString(R.string.app_name), null)
        }
        else {
            null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY
    }

    private inner class MySessionCallback : MediaSessionCompat.Callback() {
        override fun onPlay() {
            mMediaPlayer.play()
        }

        override fun onStop() {
            mMediaPlayer.stop()
        }

        /**
         * Pause maps to a full stop, so resuming starts through play again.
         */
        override fun onPause() {
            mMediaPlayer.stop()
        }
    }

    /**
     * Connects player events to the session state, the foreground notification and the noisy
     * receiver, so they match what the player is doing.
     */
    private inner class PlayerCallback : AudioPlayerCallback {
        override fun playerPlaying() {
            updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
            startForegroundWithNotification()
            becomingNoisyReceiver.register()
        }

        override fun playerStopped() {
            updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
            becomingNoisyReceiver.unregister()
            stopForegroundService()
        }

        override fun playerEnded() {
        }
        override fun playerPaused() {
        }
        override fun playerError() {
            updatePlaybackState(PlaybackStateCompat.STATE_ERROR)
            becomingNoisyReceiver.unregister()
            stopForegroundService()
        }
        override fun playerBuffering() {
            updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING)
        }
    }
}
