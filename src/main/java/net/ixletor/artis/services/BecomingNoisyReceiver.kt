/*
 * Stops media playback when audio is about to become noisy, for example when headphones are
 * unplugged. The owning service registers it while playing and unregisters it when playback stops
 * or on error, and the flag keeps repeated calls harmless.
 */
package net.ixletor.artis.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

internal class BecomingNoisyReceiver(
        private val context: Context,
        sessionToken: MediaSessionCompat.Token) : BroadcastReceiver() {

    private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    private val controller = MediaControllerCompat(context, sessionToken)

    /**
     * Prevents double registration and avoids unregisterReceiver throwing IllegalArgumentException
     * for a receiver that is not registered.
     */
    private var registered = false

    fun register() {
        if (!registered) {
            context.registerReceiver(this, noisyIntentFilter)
            registered = true
        }
    }

    fun unregister() {
        if (registered) {
            context.unregisterReceiver(this)
            registered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            // Stops through the session controller, so the session callback handles it like any
            // other stop request.
            controller.transportControls.stop()
        }
    }
}
