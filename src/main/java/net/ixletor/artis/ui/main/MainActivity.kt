/*
 * Runs the main screen as the view half of a presenter contract. Lifecycle events and system
 * results go to the injected presenter, which answers by calling the show, close and request
 * methods here. Paused and playing fragments swap in one main container, and two overlay
 * containers are shown or hidden for the in-Artis and headphone states. Location and microphone
 * permissions pass through system requests, alert dialogs and tagged dialog fragments. Presenter
 * updates are subscribed only between onResume and onPause, and every destroy stops the trigger
 * service.
 */
package net.ixletor.artis.ui.main

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.FrameLayout
import net.ixletor.artis.R
import net.ixletor.artis.services.TriggerService
import net.ixletor.artis.ui.base.BaseActivity
import net.ixletor.artis.ui.main.fragments.LocationPermissionDialogFragment
import net.ixletor.artis.ui.main.fragments.MicrophonePermissionDialogFragment
import net.ixletor.artis.ui.main.fragments.NoHeadPhonesFragment
import net.ixletor.artis.ui.main.fragments.NotInArtisFragment
import net.ixletor.artis.ui.main.fragments.paused.PausedFragment
import net.ixletor.artis.ui.main.fragments.playing.PlayingFragment
import net.ixletor.artis.ui.splash.SplashActivity
import net.ixletor.artis.ui.splash.fragments.info.InfoFragment
import org.jetbrains.anko.alert
import javax.inject.Inject

class MainActivity : BaseActivity(), MainContract.View {

    /**
     * Used from onCreate onward, so it must be injected by then; reading a lateinit property
     * before assignment throws.
     */
    @Inject
    lateinit var presenter: MainPresenter

    /**
     * The Bluetooth code is matched in onActivityResult, and the other two in
     * onRequestPermissionsResult. The location and microphone codes must differ, because that
     * method routes on them alone.
     */
    private val REQUEST_ENABLE_BT = 101
    private val LOCATION_PERMISSION = 1
    private val MICRPHONE_PERMISSION = 2




    override fun startTriggerService(startOnCreate : Boolean){
        val intent = Intent(this, TriggerService::class.java)

        // The flag reaches the service as the "START" extra; the service decides what to do with
        // it.
        intent.putExtra("START",startOnCreate)

        // From Android O a service started this way must call startForeground soon after starting,
        // or the system stops the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        presenter.start()

        // After a recreate the restored overlay fragments are still in their containers.
        if (savedInstanceState == null) {
            // These overlays are added once, and their containers are then shown or hidden by the
            // showHide methods; the fragments themselves are never removed.
            addFragment(R.id.not_in_artis_fragment_container, NotInArtisFragment())
            addFragment(R.id.no_headphones_fragment_container, NoHeadPhonesFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with unsubscribe in onPause, so session updates only reach the view while it is
        // in the foreground.
        presenter.startListeningForSessionUpdates()
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }

    override fun askUserForBluetoothPermission() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Bluetooth enable request is handled; any other request code is dropped without
        // calling super.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                presenter.checkBleSettings()
            } else {
                presenter.bluetoothDenied()
            }
        }
    }

    /**
     * Fragment switching
     */

    override fun showPausedFragment() {
        replaceFragment(R.id.main_fragment_container, PausedFragment(), "")
    }

    override fun showPlayingFragment() {
        replaceFragment(R.id.main_fragment_container, PlayingFragment(), "")
    }

    override fun exitMainActivity() {
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    override fun requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A request goes out only when neither location permission is granted. If coarse is
            // granted and fine is not, nothing is asked and no result callback follows. Below M
            // both are granted at install time, so the method does nothing.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults are not read; the presenter is only told which request finished.
        if (requestCode == LOCATION_PERMISSION) {
            presenter.onRequestLocationPermissionResult()
        } else if (requestCode == MICRPHONE_PERMISSION) {
            presenter.onRequestMicrophonePermissionResult()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun showLocationPermissionDialog() {
        // The rationale check is false both when the user never asked and after "don't ask again".
        // Both permissions must return true to count as a single denial; for example, fine true
        // and coarse false goes the permanent route.
        if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION) && shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            presenter.onPermissionDeniedOnce()
        } else {
            presenter.onPermissionDeniedPermanently()
        }
    }

    override fun showSetLocationPermissionsInAppSettingsDialog() {
        // Accepting leads the presenter toward openAppSettingsToSetPermission, since the system
        // dialog will no longer appear.
        alert(getString(R.string.location_denied_permanent)) {
            positiveButton(android.R.string.yes) {
                presenter.onSetPermissionInAppSettingsAccepted()
            }
            negativeButton(android.R.string.no) {
                presenter.onSetLocationPermissionDenied()
            }
        }.show()
    }

    override fun showRequestLocationPermissionMessageDialog() {
        alert(getString(R.string.location_denied)) {
            positiveButton(android.R.string.yes) {
                presenter.askLocationSystemPermission()
            }
            negativeButton(android.R.string.no) {
                presenter.onSetLocationPermissionDenied()
            }
        }.show()
    }

    override fun showFinalRequestLocationPermissionDialog() {
        alert(getString(R.string.allow_location_permission_or_close_app)) {
            positiveButton(getString(R.string.allow)) {
                presenter.askLocationSystemPermission()
            }
            negativeButton(getString(R.string.close)) {
                // Finishing here also triggers onDestroy, which stops the trigger service.
                finish()
            }
        }.show()
    }

    override fun openAppSettingsToSetPermission() {
        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI points the settings screen at this app's own details page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun showHideNotInArtisFragment(isInArtis: Boolean) {
        if (isInArtis) {
            // The overlay container covers the screen only while the user is outside Artis.
            findViewById<FrameLayout>(R.id.not_in_artis_fragment_container).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.not_in_artis_fragment_container).visibility = View.VISIBLE
        }
    }

    override fun showHideNoHeadPhoneFragment(headPhoneIsPluggedIn: Boolean) {
        if (headPhoneIsPluggedIn) {
            findViewById<FrameLayout>(R.id.no_headphones_fragment_container).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.no_headphones_fragment_container).visibility = View.VISIBLE
        }
    }

    override fun showLocationPermissionDialogFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val locationDialog = LocationPermissionDialogFragment()
        // show(transaction, tag) commits the given transaction. The "location_dialog" tag is how
        // closeLocationDialogFragment finds it later.
        locationDialog.show(transaction, "location_dialog")
    }

    override fun closeLocationDialogFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag("location_dialog")
        if (fragment != null) {
            transaction.remove(fragment)
        }
        // Allowing state loss lets this close run after onSaveInstanceState. When no fragment has
        // the tag, an empty transaction is committed.
        transaction.commitAllowingStateLoss()
    }

    override fun requestMicrophonePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(android.Manifest.permission.RECORD_AUDIO), MICRPHONE_PERMISSION)
            }
        }
    }

    override fun showMicrophonePermissionDialogFragment() {
        val microphoneDialog = MicrophonePermissionDialogFragment()
        // The microphone dialog uses the manager overload of show, which builds and commits its
        // own transaction under "microphone_dialog".
        microphoneDialog.show(supportFragmentManager, "microphone_dialog")
    }

    override fun closeMicrophoneDialogFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag("microphone_dialog")
        if (fragment != null) {
            transaction.remove(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun showFinalRequestMicrophonePermissionDialog() {
        alert(getString(R.string.allow_microphone_permission_or_close_app)) {
            positiveButton(getString(R.string.allow)) {
                presenter.askMicrophoneSystemPermission()
            }
            negativeButton(getString(R.string.close)) {
                finish()
            }
        }.show()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun showMicrophonePermissionDialog() {
        // With a single permission, the negated check sends "false" (never asked or don't ask
        // again) to the permanent path.
        if (!shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO)) {
            presenter.onMicrophonePermissionDeniedPermanently()
        } else {
            presenter.onMicrophonePermissionDeniedOnce()
        }
    }

    override fun showSetMicrophonePermissionsInAppSettingsDialog() {
        alert(getString(R.string.microphone_denied_permanent)) {
            positiveButton(android.R.string.yes) {
                // Both permission flows share this presenter callback for opening app settings.
                presenter.onSetPermissionInAppSettingsAccepted()
            }
            negativeButton(android.R.string.no) {
                presenter.onSetMicrophonePermissionDenied()
            }
        }.show()
    }

    override fun showRequestMicrophonePermissionMessageDialog() {
        alert(getString(R.string.microphone_denied)) {
            positiveButton(android.R.string.yes) {
                presenter.askMicrophoneSystemPermission()
            }
            negativeButton(android.R.string.no) {
                presenter.onSetMicrophonePermissionDenied()
            }
        }.show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs when the activity is recreated after a configuration change, so the
        // service is stopped then as well.
        stopService(Intent(this, TriggerService::class.java))
    }

    override fun showInfoFragment() {
        // InfoFragment is added on top of the current fragment with a back-stack entry, so
        // closeInfoFragment can pop it to reveal the paused or playing screen again.
        addFragmentWithBackstack(R.id.main_fragment_container, InfoFragment())
    }

    override fun closeInfoFragment() {
        removeFragmentFromBackStack()
    }

    override fun onBackPressed() {
        // super is never called, so the back key neither pops InfoFragment nor closes the
        // activity. It always asks whether to stop the story, and only "yes" reaches the
        // presenter.
        alert(getString(R.string.stop_story_dialog_text)) {
            positiveButton(android.R.string.yes) {
                presenter.stopStoryConfirmed()
            }
            negativeButton(android.R.string.no) {
                // do nothing
            }
        }.show()
    }

    /**
     * A native method implemented in native code.
     */
    external fun stringFromJNI(): String
}
