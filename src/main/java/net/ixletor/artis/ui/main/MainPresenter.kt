/*
 * Drives the main screen through a chain of checks and two event streams. start() checks location
 * permission first, then microphone, then Bluetooth; each step either calls the next one or has
 * the view show a dialog, and the view's dialog answers call back in to re-check. Once Bluetooth
 * is on, a stored trigger id decides between the playing and the paused screen. Independently,
 * subscriptions to the session and phone buses keep fragments in sync until unsubscribe(), and
 * fragment clicks become string commands on the trigger bus.
 */
package net.ixletor.artis.ui.main

import android.content.SharedPreferences

import io.reactivex.disposables.CompositeDisposable

import net.ixletor.artis.data.PhoneState
import net.ixletor.artis.data.StorySession
import net.ixletor.artis.services.PhoneStateBus
import net.ixletor.artis.services.SessionStateBus
import net.ixletor.artis.services.TriggerBus
import net.ixletor.artis.ui.main.fragments.paused.PausedFragmentListener
import net.ixletor.artis.ui.main.fragments.playing.PlayingFragmentListener
import net.ixletor.artis.ui.main.permissions.IPermissionsInteractor
import net.ixletor.artis.ui.main.permissions.PermissionsInteractor
import net.ixletor.artis.ui.splash.fragments.info.InfoFragmentListener

/**
 * Implements the three fragment listener interfaces so Dagger can bind this one instance as each
 * of them.
 */
class MainPresenter (val view: MainContract.View
                     , private val permissionsInteractor: PermissionsInteractor
                     , private val triggerBus: TriggerBus
                     , private val sessionStateBus: SessionStateBus
                     , private val phoneStateBus: PhoneStateBus
                     , private val sharedPreferences: SharedPreferences
) : MainContract.Presenter, PlayingFragmentListener, PausedFragmentListener, InfoFragmentListener {


    /**
     * Holds both bus subscriptions; clear() disposes them but leaves the container usable, so a
     * later startListeningForSessionUpdates can add new ones.
     */
    private val compositeDisposable = CompositeDisposable()



    override fun start() {
        checkPermissions()
    }

    override fun startListeningForSessionUpdates() {
        // Calling this again without unsubscribe() adds a duplicate subscription, and each one
        // updates the view. Branch order matters: ended is tested first, so an ended session exits
        // even if isPaused() or isActive() would also hold; a session matching none of them
        // changes nothing.
        compositeDisposable.add(sessionStateBus.listen(StorySession::class.java).subscribe{ session->
            when {

                session.ended -> {
                    view.exitMainActivity()
                }

                session.isPaused() ->{
                    view.showPausedFragment()

                }

                session.isActive() -> view.showPlayingFragment()
            }
        })
        compositeDisposable.add(phoneStateBus.listen(PhoneState::class.java).subscribe { state->
            view.showHideNotInArtisFragment(state.isInArtis)
            // Example: isInArtis=false gives (false) then (true), ignoring headPhonesPluggedIn;
            // isInArtis=true with headPhonesPluggedIn=false gives (true) then (false).
            if(!state.isInArtis) view.showHideNoHeadPhoneFragment(true)
            else view.showHideNoHeadPhoneFragment(state.headPhonesPluggedIn)
        })
    }

    override fun unsubscribe() {
        compositeDisposable.clear()
    }

    // checking locations permissions

    override fun checkPermissions() {
        // Entry of the permission chain: on grant it moves to the microphone check, on deny it
        // shows the explanatory fragment.
        permissionsInteractor.checkLocationPermission(object : IPermissionsInteractor.PermissionCallback {
            override fun onGranted() {
                checkMicrophonePermission()
            }

            override fun onDenied() {
                view.showLocationPermissionDialogFragment()
            }
        })
    }

    override fun onRequestLocationPermissionResult() {
        // Re-checks after the system dialog returns; on grant it closes the fragment opened on the
        // first denial before moving on.
        permissionsInteractor.checkLocationPermission(object : IPermissionsInteractor.PermissionCallback {
            override fun onGranted() {
                view.closeLocationDialogFragment()
                checkMicrophonePermission()
            }

            override fun onDenied() {
                view.showLocationPermissionDialog()
            }
        })
    }

    override fun onPermissionDeniedPermanently() {
        view.showSetLocationPermissionsInAppSettingsDialog()
    }

    override fun onPermissionDeniedOnce() {
        view.showRequestLocationPermissionMessageDialog()
    }

    override fun onSetLocationPermissionDenied() {
        view.showFinalRequestLocationPermissionDialog()
    }

    override fun onSetPermissionInAppSettingsAccepted() {
        view.openAppSettingsToSetPermission()
    }

    override fun askLocationSystemPermission() {
        // If permission was granted in the meantime, this skips the system request and continues
        // the chain.
        permissionsInteractor.checkLocationPermission(object : IPermissionsInteractor.PermissionCallback {
            override fun onGranted() {
                view.closeLocationDialogFragment()
                checkMicrophonePermission()
            }

            override fun onDenied() {
                view.requestLocationPermission()
            }
        })
    }

    // Checking ble settings

    override fun checkBleSettings() {
        permissionsInteractor.isBluetoothEnabled(object : IPermissionsInteractor.IsBluetoothEnabledCallback {

            override fun isEnabled() {
                // -1 is the default when no id is stored. Example: key missing gives playing
                // fragment and startTriggerService(true); a stored id of 5 gives paused fragment
                // and startTriggerService(false).
                if (sharedPreferences.getInt("LAST_TRIGGER_ID",-1) == -1) {
                    view.showPlayingFragment()
                    view.startTriggerService(true)
                }
                else {
                    view.showPausedFragment()
                    view.startTriggerService(false)
                }
            }

            override fun isDisabled() {
                view.askUserForBluetoothPermission()
            }
        })
    }


    // checking microphone permissions

    override fun checkMicrophonePermission() {
        // Only a granted microphone reaches the Bluetooth check, so checkBleSettings runs only
        // after both permissions pass.
        permissionsInteractor.checkMicrophonePermission(object : IPermissionsInteractor.PermissionCallback {
            override fun onGranted() {
                checkBleSettings()
            }

            override fun onDenied() {
                view.showMicrophonePermissionDialogFragment()
            }
        })
    }

    override fun askMicrophoneSystemPermission() {
        permissionsInteractor.checkMicrophonePermission(object : IPermissionsInteractor.PermissionCallback {
            override fun onGranted() {
                view.closeMicrophoneDialogFragment()
                checkBleSettings()
            }

            override fun onDenied() {
                view.requestMicrophonePermission()
            }
        })
    }

    override fun onSetMicrophonePermissionDenied() {
        view.showFinalRequestMicrophonePermissionDialog()
    }

    override fun onRequestMicrophonePermissionResult() {
        // Same re-check as for location: on grant it closes the microphone fragment and goes on to
        // Bluetooth.
        permissionsInteractor.checkMicrophonePermission(object : IPermissionsInteractor.PermissionCallback {
            override fun onGranted() {
                view.closeMicrophoneDialogFragment()
                checkBleSettings()
            }

            override fun onDenied() {
                view.showMicrophonePermissionDialog()
            }
        })
    }

    override fun onMicrophonePermissionDeniedPermanently() {
        view.showSetMicrophonePermissionsInAppSettingsDialog()
    }

    override fun onMicrophonePermissionDeniedOnce() {
        view.showRequestMicrophonePermissionMessageDialog()
    }

    override fun onSetMicrophonePermissionInAppSettingsAccepted() {
        view.openAppSettingsToSetPermission()
    }


    override fun stopStoryConfirmed() {
        // Posting pause before exiting lets the trigger side stop playback even though this screen
        // is closing.
        triggerBus.post("pause")
        view.exitMainActivity()

    }


    override fun onContinueStoryClicked() {
        // Commands travel as plain strings, so whatever listens on triggerBus must match these
        // exact values.
        triggerBus.post("continue")
    }

    override fun onReplayLastFragmentClicked() {
        triggerBus.post("replay_last_fragment")
    }

    override fun onPauseStoryClicked() {
        triggerBus.post("pause")
    }

    override fun onRestartStoryClicked() {
        triggerBus.post("restart")
    }

    override fun onPlanVisitClicked() {
        view.showInfoFragment()
    }

    override fun bluetoothDenied() {
    }


    override fun onKoopTicketsClicked() {
        view.openTicketsUrl()
    }

    override fun onCloseInfoFragmentClicked() {
        view.closeInfoFragment()
    }
}
