package net.ixletor.artis.ui.main.fragments.paused

/**
 * Click callbacks of PausedFragment.
 */
interface PausedFragmentListener {

    fun onContinueStoryClicked()
    fun onRestartStoryClicked()
}
