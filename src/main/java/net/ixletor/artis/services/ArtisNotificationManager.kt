/*
 * Builds the notifications that the prologue player service and the trigger service show while
 * running in the foreground. Either constructor caches the system notification manager, the owning
 * service and one builder on a shared channel, then clears every notification the app has already
 * posted. Each public getter creates the channel on Android O and newer if it is missing,
 * configures that single builder and builds it. The builder is reused, so settings applied for one
 * kind of notification stay on it if this instance later builds the other kind.
 */
package net.ixletor.artis.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v4.app.NotificationCompat
import android.support.v4.media.session.MediaButtonReceiver
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import net.ixletor.artis.R
import net.ixletor.artis.ui.main.MainActivity
import net.ixletor.artis.ui.splash.SplashActivity

class ArtisNotificationManager {
    /**
     * Used both for the builder and for the channel created in createChannel, so every
     * notification built here is posted to this one channel.
     */
    private val CHANNEL_ID = "artis.ixletor.net.audioplayer.channel"
    /**
     * Shared by both content intents; because their target activities differ, the two
     * PendingIntents stay distinct.
     */
    private val REQUEST_CODE = 501

    private lateinit var mNotificationManager: NotificationManager
    private lateinit var runningService: Service
    /**
     * Created once per instance and mutated on every build, so the Builder returned by the build
     * methods is this same object.
     */
    private lateinit var builder: NotificationCompat.Builder

    constructor(mService: ProloogPlayerService) {
        mNotificationManager = mService.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        runningService = mService
        builder = NotificationCompat.Builder(mService, CHANNEL_ID)
        // Removes stale notifications left from an earlier run before this service posts its own.
        mNotificationManager.cancelAll()
    }

    /**
     * Same setup as the other constructor, for the trigger service instead of the player service.
     */
    constructor(mService: TriggerService) {
        mNotificationManager = mService.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        runningService = mService
        builder = NotificationCompat.Builder(mService, CHANNEL_ID)
        mNotificationManager.cancelAll()
    }

    fun getNotificationManager() = mNotificationManager

    /**
     * Only PlaybackStateCompat.STATE_PLAYING gives true; buffering, paused or stopped all give
     * false.
     */
    fun getProloogNotification(state: Int, token: MediaSessionCompat.Token): Notification {
        val isPlaying = state == PlaybackStateCompat.STATE_PLAYING
        return buildProloogNotification(token, isPlaying).build()
    }

    fun getStoryNotification(): Notification {
        return buildStoryNotification().build()
    }

    /**
     * The cancel button and the delete intent both send ACTION_STOP to the media session through
     * MediaButtonReceiver, so pressing cancel or swiping the notification away stops playback
     * through the session callback.
     */
    private fun buildProloogNotification(token: MediaSessionCompat.Token,
                                         isPlaying: Boolean): NotificationCompat.Builder {
        // On Android O and newer a notification whose channel does not exist is not shown, so the
        // channel is ensured before every build.
        if (isAndroidOreoOrHigher()) {
            createChannel()
        }
        // Add the media style metadata.
        builder.setStyle(android.support.v4.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(token)
                .setShowCancelButton(true)
                .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(
                        runningService, PlaybackStateCompat.ACTION_STOP)
                ))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(createProloogIntent())
                .setContentTitle("Moord in ARTIS")
                .setContentText("Proloog")
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(
                        runningService, PlaybackStateCompat.ACTION_STOP)
                )
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        return builder
    }

    /**
     * Shares the channel and builder with the prologue notification but sets no media style of its
     * own.
     */
    private fun buildStoryNotification(): NotificationCompat.Builder {
        if (isAndroidOreoOrHigher()) {
            createChannel()
        }
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(createStoryIntent())
                .setContentTitle("ARTIS")
                .setContentText("Moord in ARTIS")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        return builder
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        // The lookup makes repeated calls cheap and keeps the channel settings from the first
        // creation.
        if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            // Low importance makes the notification show without a sound.
            val notificationChannel = NotificationChannel(CHANNEL_ID,
                    "MediaSession", NotificationManager.IMPORTANCE_LOW)
            // Configure the notification channel.
            notificationChannel.setDescription("MediaSession and MediaPlayer")
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun isAndroidOreoOrHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    private fun createProloogIntent(): PendingIntent {
        val intent = Intent(runningService, SplashActivity::class.java)
        // SINGLE_TOP reuses the activity if it is already on top of its task instead of stacking a
        // second copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the same request code and
        // intent, so only the newest one stays valid.
        return PendingIntent.getActivity(
                runningService, REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT)
    }

    private fun createStoryIntent(): PendingIntent {
        val intent = Intent(runningService, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        return PendingIntent.getActivity(
                runningService, REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT)
    }
}
