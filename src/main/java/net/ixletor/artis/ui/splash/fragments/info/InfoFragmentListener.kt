/*
 * Callbacks InfoFragment invokes when its tvKoopTicketsButton or ivCloseFragment view is tapped.
 */
package net.ixletor.artis.ui.splash.fragments.info

interface InfoFragmentListener {

    fun onKoopTicketsClicked()

    fun onCloseInfoFragmentClicked()
}
