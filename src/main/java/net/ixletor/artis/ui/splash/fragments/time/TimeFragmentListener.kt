/*
 * Callback that TimeFragment invokes when its close control is tapped.
 */
package net.ixletor.artis.ui.splash.fragments.time

interface TimeFragmentListener {

    fun onCloseTimeFragmentClicked()
}
