/*
 * Shows the incorrect-start-time screen and passes the tap on its close control to an injected
 * TimeFragmentListener. The fragment holds no other state.
 */
package net.ixletor.artis.ui.splash.fragments.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_incorrect_start_time.view.*

import net.ixletor.artis.R
import net.ixletor.artis.ui.base.BaseFragment

class TimeFragment : BaseFragment() {

    /**
     * Set by injection and read only when the close control is tapped.
     */
    @Inject lateinit var listener: TimeFragmentListener

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View
            = inflater.inflate(R.layout.fragment_incorrect_start_time, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view!! holds because onCreateView always returns the inflated layout.
        this.view!!.run { tvCloseFragment.setOnClickListener { listener.onCloseTimeFragmentClicked() } }
    }
}
