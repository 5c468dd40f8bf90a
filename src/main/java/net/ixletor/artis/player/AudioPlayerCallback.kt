/*
 * State notifications sent by ArtisExoPlayer and AudioPlayer to their owner.
 */
package net.ixletor.artis.player

interface AudioPlayerCallback {

    fun playerBuffering()

    fun playerPlaying()

    fun playerPaused()

    fun playerStopped()

    fun playerEnded()

    fun playerError()
}
