/*
 * Three callbacks, one for each PlayingFragment button.
 */
package net.ixletor.artis.ui.main.fragments.playing

/**
 * Click callbacks of PlayingFragment.
 */
interface PlayingFragmentListener {

    fun onPauseStoryClicked()
    fun onReplayLastFragmentClicked()
    fun onPlanVisitClicked()
}
