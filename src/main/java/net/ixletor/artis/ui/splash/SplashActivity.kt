/*
 * Hosts the splash flow. It swaps fragments in a single container and shows dialogs as the
 * SplashPresenter directs, then starts MainActivity and finishes itself. The presenter is started
 * in onCreate, asked to check playback in onResume and destroyed in onDestroy. The presenter
 * drives the screen back through the SplashContract.View methods. Fragment tags and the back stack
 * decide what the back button does.
 */
package net.ixletor.artis.ui.splash

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import org.jetbrains.anko.alert
import javax.inject.Inject

import net.ixletor.artis.R
import net.ixletor.artis.ui.base.BaseActivity
import net.ixletor.artis.ui.main.MainActivity
import net.ixletor.artis.ui.splash.fragments.download.DownloadFragment
import net.ixletor.artis.ui.splash.fragments.info.InfoFragment
import net.ixletor.artis.ui.splash.fragments.proloog.ProloogFragment
import net.ixletor.artis.ui.splash.fragments.start.StartFragment
import net.ixletor.artis.ui.splash.fragments.time.TimeFragment

class SplashActivity : BaseActivity(), SplashContract.View {

    @Inject lateinit var presenter: SplashPresenter

    /**
     * Stays null until showDownloadFragment runs, so progress or completion updates that arrive
     * earlier are dropped.
     */
    private var downloadFragment: DownloadFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The presenter is started before the first fragment is added.
        presenter.start()

        addFragment(R.id.splash_fragment_container, StartFragment())
    }

    override fun showBleNotSupportedDialog() {
        val alertDialog = alert(getString(R.string.no_bluetooth_supported)) {
            positiveButton(android.R.string.yes) { finish() }
        }.show() as AlertDialog
        alertDialog.setCancelable(false)
    }

    override fun showNotAbleToConnectToServerDialog() {
        val alertDialog = alert(getString(R.string.could_not_connect_to_server)) {
            positiveButton(getString(R.string.try_again), {
                // Retrying restarts the flow from the Bluetooth support check.
                presenter.checkBluetoothSupport()
            })
            negativeButton(getString(R.string.close), {
                finish()
            })
        }.show() as AlertDialog
        alertDialog.setCancelable(false)
    }

    override fun updateLoadingPercentage(percentage: Int) {
        downloadFragment?.updateProgressBar(percentage)
    }

    override fun setAllStoriesDownloaded() {
        downloadFragment?.allFragmentsDownloaded()
    }

    override fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.checkIfPlaying()
    }

    override fun showDownloadFragment(allDownloaded: Boolean) {
        downloadFragment = DownloadFragment.newInstance(allDownloaded)
        // The "download_fragment" tag is what onBackPressed looks up.
        replaceFragment(R.id.splash_fragment_container, downloadFragment!!, "download_fragment")
    }

    override fun showInfoFragment() {
        addFragmentWithBackstack(R.id.splash_fragment_container, InfoFragment())
    }

    override fun showTimeFragment() {
        addFragmentWithBackstack(R.id.splash_fragment_container, TimeFragment())
    }

    override fun closeInfoFragment() {
        removeFragmentFromBackStack()
    }

    override fun closeTimeFragment() {
        removeFragmentFromBackStack()
    }

    override fun showProloogFragment() {
        replaceFragment(R.id.splash_fragment_container, ProloogFragment(), "proloog_fragment")
    }

    override fun hideProloogFragmentIfShowing(allDownload: Boolean) {
        // This does nothing unless the prologue fragment is currently attached under its tag.
        if (myFragmentManager.findFragmentByTag("proloog_fragment") != null) {
            showDownloadFragment(allDownload)
        }
    }

    /**
     * Branch order matters. Info and time fragments sit on the back stack and are popped first.
     * Back from the download screen returns to a fresh StartFragment. Back during the prologue is
     * left to the presenter. Only otherwise does the activity close.
     */
    override fun onBackPressed() {
        when {
            myFragmentManager.backStackEntryCount > 0 -> super.onBackPressed()
            myFragmentManager.findFragmentByTag("download_fragment") != null -> replaceFragment(R.id.splash_fragment_container, StartFragment(), "start_fragment")
            myFragmentManager.findFragmentByTag("proloog_fragment") != null -> presenter.onInterruptProloogClicked()
            else -> super.onBackPressed()
        }
    }
}
