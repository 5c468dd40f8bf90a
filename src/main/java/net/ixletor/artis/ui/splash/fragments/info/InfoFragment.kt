/*
 * Inflates fragment_info and connects its two controls to the injected InfoFragmentListener. The
 * tvKoopTicketsButton text and the ivCloseFragment image each forward a tap to one listener
 * method.
 */
package net.ixletor.artis.ui.splash.fragments.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import javax.inject.Inject

import net.ixletor.artis.R
import net.ixletor.artis.ui.base.BaseFragment

class InfoFragment : BaseFragment() {

    @Inject lateinit var listener: InfoFragmentListener

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {


        val view = inflater.inflate(R.layout.fragment_info, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getView() is non-null here because onCreateView has returned the inflated layout.
        // listener must be injected before the first tap, or reading the lateinit property throws.
        getView()!!.findViewById<TextView>(R.id.tvKoopTicketsButton).setOnClickListener {
            listener.onKoopTicketsClicked()
        }

        getView()!!.findViewById<ImageView>(R.id.ivCloseFragment).setOnClickListener {
            listener.onCloseInfoFragmentClicked()
        }
    }
}
