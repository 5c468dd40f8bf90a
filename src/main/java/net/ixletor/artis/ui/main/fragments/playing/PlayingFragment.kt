/*
 * Inflates the playing layout and forwards clicks on pause, replay-last-fragment and plan-visit to
 * an injected listener. The fragment decides nothing itself; every outcome lies with the listener.
 */
package net.ixletor.artis.ui.main.fragments.playing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import javax.inject.Inject

import net.ixletor.artis.R
import net.ixletor.artis.ui.base.BaseFragment

/**
 * Shown while the story plays; its buttons report to the injected PlayingFragmentListener.
 */
class PlayingFragment : BaseFragment() {

    /**
     * Because it is lateinit, a click before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var listener: PlayingFragmentListener

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_playing, container, false)

    /**
     * Buttons are looked up on the created view, so the layout must contain all three ids.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button maps to exactly one listener call, made on the main thread when clicked.
        view.findViewById<TextView>(R.id.tvPauseStoryButton)
                .setOnClickListener { listener.onPauseStoryClicked() }

        view.findViewById<TextView>(R.id.tvReplayLastFragmentButton)
                .setOnClickListener { listener.onReplayLastFragmentClicked() }

        view.findViewById<TextView>(R.id.tvPlanVisitButton)
                .setOnClickListener { listener.onPlanVisitClicked() }
    }
}
