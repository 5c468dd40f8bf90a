/*
 * Click callbacks that DownloadFragment and ProloogFragment call from their button handlers.
 */
package net.ixletor.artis.ui.splash.fragments

interface SplashFragmentListener {

    fun onStartStoryClicked()
    fun onTicketsPlattegrondClicked()
    fun onStartPlayingStoryClicked()
    fun onPlayProloogClicked()
    fun onInterruptProloogClicked()
}
