package net.ixletor.artis

import android.media.AudioManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioManager

/**
 * The host's part of AudioManager that Robolectric leaves out: the device's output sample rate and
 * frames per buffer, which AudioPlayer hands to the native engine.
 */
@Implements(AudioManager::class)
class ShadowOutputAudioManager : ShadowAudioManager() {

    @Implementation
    fun getProperty(key: String): String? = when (key) {
        AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE -> "44100"
        AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER -> "256"
        else -> null
    }
}
