/*
 * Two Robolectric shadows that share one static map. Setting a session's callback records it with
 * its handler, keyed by the session's token. A controller's play, pause or stop looks up its own
 * token in that map and posts the matching callback onto the recorded handler. As a result,
 * calling controller.transportControls.play() runs onPlay once that handler's looper is idled.
 */
package net.ixletor.artis

import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The system's part of media sessions, which Robolectric leaves out: the transport controls of a
 * controller reach the callback of the session whose token it holds.
 */
@Implements(MediaSession::class)
class ShadowRoutedMediaSession : ShadowMediaSession() {

    @RealObject
    lateinit var session: MediaSession

    @Implementation
    fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        // The @Direct reflector calls the real method, not this shadow again, so the session keeps
        // its own callback too.
        reflector(SessionReflector::class.java, session).setCallback(callback, handler)
        // With no handler given, the current thread's looper is used; the !! throws on a thread
        // without one.
        callbacks[session.sessionToken] = callback to (handler ?: Handler(Looper.myLooper()!!))
    }

    @ForType(MediaSession::class)
    interface SessionReflector {
        @Direct
        fun setCallback(callback: MediaSession.Callback?, handler: Handler?)
    }

    companion object {
        /**
         * Static, so entries would leak across tests without the resetter below.
         */
        val callbacks = HashMap<MediaSession.Token, Pair<MediaSession.Callback?, Handler>>()

        /**
         * Robolectric runs this between tests; it also resets the parent shadow's state.
         */
        @Resetter
        @JvmStatic
        fun clearCallbacks() {
            callbacks.clear()
            ShadowMediaSession.reset()
        }
    }
}

@Implements(MediaController.TransportControls::class)
class ShadowRoutedTransportControls {

    @RealObject
    lateinit var controls: MediaController.TransportControls

    private fun send(action: (MediaSession.Callback) -> Unit) {
        // TransportControls is an inner class of MediaController; this field holds its enclosing
        // controller.
        val outer = controls.javaClass.getDeclaredField("this$0").apply { isAccessible = true }
        // An unknown token returns without doing anything.
        val (callback, handler) = ShadowRoutedMediaSession.callbacks[(outer.get(controls) as MediaController).sessionToken] ?: return
        // Posted, not called inline, so the callback runs on the session's handler only when its
        // looper runs; a null callback sends nothing.
        callback?.let { handler.post { action(it) } }
    }

    @Implementation
    fun play() = send { it.onPlay() }

    @Implementation
    fun pause() = send { it.onPause() }

    @Implementation
    fun stop() = send { it.onStop() }
}
