package net.ixletor.artis.ui.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import net.ixletor.artis.R
import net.ixletor.artis.ui.base.BaseFragment
import net.ixletor.artis.ui.main.MainPresenter

/**
 * Overlay shown while the user is outside ARTIS. MainActivity shows and hides its container.
 */
class NotInArtisFragment : BaseFragment() {

    @Inject lateinit var presenter: MainPresenter

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_not_in_artis, container, false)
}
