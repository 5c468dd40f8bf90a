/*
 * Contract for a player with a main fragment player, a separate background player and a microphone
 * switch, which reports through an attachable AudioPlayerCallback.
 */
package net.ixletor.artis.player

interface AudioPlayerInterface {

    fun isPlaying(): Boolean
    fun isPaused(): Boolean
    fun isBgPlayerPlaying(): Boolean

    fun destroy()
    fun setAudioCallback(callback: AudioPlayerCallback)
    fun removeAudioCallback()

    fun setVolume(volume: Float)

    fun play(uri: String)
    fun play()
    fun playOnBackgroundPlayer(uri: String)
    fun pause()
    fun stop()
    fun stopBackgroundAudio()
    fun openMicrophone(isOpen: Boolean)

}
