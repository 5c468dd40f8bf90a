/*
 * Shows either a download progress container or a start-story container, and forwards button taps
 * to the injected SplashFragmentListener. The choice comes from a flag held in the companion
 * object. newInstance sets the flag before the fragment exists, and onViewCreated reads it to pick
 * the visible container. allFragmentsDownloaded sets it to true and switches the containers if the
 * view is present. updateProgressBar pushes a percentage into the bar while the fragment is
 * attached.
 */
package net.ixletor.artis.ui.splash.fragments.download

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import javax.inject.Inject

import net.ixletor.artis.R
import net.ixletor.artis.ui.base.BaseFragment
import net.ixletor.artis.ui.splash.fragments.SplashFragmentListener

class DownloadFragment : BaseFragment() {

    companion object {

        /**
         * Companion-level, so one value is shared by every instance and outlives any single
         * fragment. It is written by newInstance and allFragmentsDownloaded and read in
         * onViewCreated.
         */
        private var allFragmentsLoaded: Boolean = false

        /**
         * Stores the flag before returning the new fragment, so the value is already in place when
         * onViewCreated runs later.
         */
        fun newInstance(allDownloaded: Boolean): DownloadFragment {

            allFragmentsLoaded = allDownloaded

            return DownloadFragment()
        }
    }

    @Inject lateinit var listener: SplashFragmentListener

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_download, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Below Lollipop the progress drawable is tinted yellow in code with an SRC_IN colour
        // filter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getView()!!.findViewById<ProgressBar>(R.id.pbDownloads).progressDrawable
                    .setColorFilter(ContextCompat.getColor(context!!, R.color.text_color_yellow),
                            PorterDuff.Mode.SRC_IN)
        }

        // INVISIBLE rather than GONE keeps the hidden container's space in the layout, so
        // switching between the two does not shift other views.
        if (allFragmentsLoaded) {
            getView()!!.findViewById<LinearLayout>(R.id.llDownloadContainer)
                    .visibility = View.INVISIBLE
            getView()!!.findViewById<LinearLayout>(R.id.llStartStoryContainer)
                    .visibility = View.VISIBLE
        } else {
            getView()!!.findViewById<LinearLayout>(R.id.llDownloadContainer)
                    .visibility = View.VISIBLE
            getView()!!.findViewById<LinearLayout>(R.id.llStartStoryContainer)
                    .visibility = View.INVISIBLE
        }

        getView()!!.findViewById<TextView>(R.id.tvStartPlayingStoryButton)
                .setOnClickListener { listener.onStartPlayingStoryClicked() }

        getView()!!.findViewById<TextView>(R.id.tvTicketsPlattegrondButton2)
                .setOnClickListener { listener.onTicketsPlattegrondClicked() }

        getView()!!.findViewById<TextView>(R.id.tvLuisterProloogButton)
                .setOnClickListener { listener.onPlayProloogClicked() }
    }


    /**
     * Does nothing unless the fragment is attached and its view holds the bar, so calls made
     * before the view exists or after it is destroyed are dropped. ProgressBar clamps the value to
     * 0..max, so an out-of-range percentage shows as empty or full.
     */
    fun updateProgressBar(percentage: Int) {

        if (isAdded && view?.findViewById<ProgressBar>(R.id.pbDownloads) != null) {
            view!!.findViewById<ProgressBar>(R.id.pbDownloads).progress = percentage
        }
    }

    /**
     * The flag is set first, so if the view does not exist yet, a later onViewCreated still shows
     * the start-story container. The containers are switched immediately only when both are found.
     */
    fun allFragmentsDownloaded() {

        allFragmentsLoaded = true

        if (isAdded
                && view?.findViewById<LinearLayout>(R.id.llDownloadContainer) != null
                && view?.findViewById<LinearLayout>(R.id.llStartStoryContainer) != null) {

            view!!.findViewById<LinearLayout>(R.id.llDownloadContainer)
                    .visibility = View.INVISIBLE

            view!!.findViewById<LinearLayout>(R.id.llStartStoryContainer)
                    .visibility = View.VISIBLE
        }
    }
}
