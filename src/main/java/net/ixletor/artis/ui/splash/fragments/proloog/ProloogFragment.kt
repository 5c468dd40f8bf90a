/*
 * Inflates fragment_playing_proloog and routes taps on its two text buttons to the injected
 * SplashFragmentListener. tvInterrupt calls onInterruptProloogClicked, and
 * tvTicketsPlattegrondButton calls onTicketsPlattegrondClicked. The fragment keeps no state of its
 * own, so all handling happens in the listener.
 */
package net.ixletor.artis.ui.splash.fragments.proloog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import javax.inject.Inject

import net.ixletor.artis.R
import net.ixletor.artis.ui.base.BaseFragment
import net.ixletor.artis.ui.splash.fragments.SplashFragmentListener

class ProloogFragment : BaseFragment() {

    @Inject lateinit var listener: SplashFragmentListener

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {


        val view = inflater.inflate(R.layout.fragment_playing_proloog, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click handlers are attached in onViewCreated, after onCreateView has set the view, so
        // getView()!! does not fail here. listener must already be injected when a tap arrives.
        getView()!!.findViewById<TextView>(R.id.tvInterrupt)
                .setOnClickListener { listener.onInterruptProloogClicked() }

        getView()!!.findViewById<TextView>(R.id.tvTicketsPlattegrondButton)
                .setOnClickListener { listener.onTicketsPlattegrondClicked() }
    }
}
