/*
 * Inflates the paused layout and forwards clicks on its continue and restart buttons to a listener
 * supplied by injection. It holds no state of its own.
 */
package net.ixletor.artis.ui.main.fragments.paused

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import javax.inject.Inject

import net.ixletor.artis.R
import net.ixletor.artis.ui.base.BaseFragment

/**
 * Shown while the story is paused; its buttons report to the injected PausedFragmentListener.
 */
class PausedFragment : BaseFragment() {

    /**
     * Because it is lateinit, a click before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var listener: PausedFragmentListener

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_paused, container, false)

    /**
     * Listeners are attached here rather than in onCreateView, so they apply to the view that was
     * actually returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click calls the listener directly on the main thread.
        view.findViewById<TextView>(R.id.tvContinueStoryButton)
                .setOnClickListener { listener.onContinueStoryClicked() }

        view.findViewById<TextView>(R.id.tvRestartStoryButton)
                .setOnClickListener { listener.onRestartStoryClicked() }
    }
}
