/*
 * Shows the start screen and passes its two taps, on the tickets/map button and on the story card,
 * to an injected SplashFragmentListener, which decides what happens next. The fragment keeps no
 * state of its own.
 */
package net.ixletor.artis.ui.splash.fragments.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_start_screen.view.*

import net.ixletor.artis.R
import net.ixletor.artis.ui.base.BaseFragment
import net.ixletor.artis.ui.splash.fragments.SplashFragmentListener

/**
 * Start screen of the splash flow, offering the tickets/map button and the story.
 */
class StartFragment : BaseFragment() {

    /**
     * Used only inside the click handlers, so it has to be injected before the first tap.
     */
    @Inject lateinit var listener: SplashFragmentListener

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View
            = inflater.inflate(R.layout.fragment_start_screen, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // run lets the synthetic view ids resolve against this root. view is non-null here because
        // onCreateView returned the inflated layout.
        this.view!!.run {
            tvTicketsPlattegrondButton.setOnClickListener {
                listener.onTicketsPlattegrondClicked()
            }

            cvStoryContainer.setOnClickListener {
                listener.onStartStoryClicked()
            } }
    }
}
