/*
 * Defines the MVP contract for the main screen. View lists what the presenter can order: the
 * location and microphone permission dialogs, the Bluetooth prompt, fragment switching and leaving
 * the activity. Presenter lists the entry points the view calls on lifecycle events and on the
 * user's answers to those dialogs.
 */
package net.ixletor.artis.ui.main

interface MainContract {
    interface View {
        fun askUserForBluetoothPermission()
        /**
         * MainPresenter passes true when no last trigger id is stored and false when one exists.
         */
        fun startTriggerService(startOnCreate: Boolean)


        fun showLocationPermissionDialog()
        fun showLocationPermissionDialogFragment()
        fun closeLocationDialogFragment()

        fun requestLocationPermission()
        fun showRequestLocationPermissionMessageDialog()
        fun showFinalRequestLocationPermissionDialog()
        fun showSetLocationPermissionsInAppSettingsDialog()
        fun openAppSettingsToSetPermission()

        fun showMicrophonePermissionDialog()
        fun showMicrophonePermissionDialogFragment()
        fun closeMicrophoneDialogFragment()

        fun requestMicrophonePermission()
        fun showRequestMicrophonePermissionMessageDialog()
        fun showFinalRequestMicrophonePermissionDialog()
        fun showSetMicrophonePermissionsInAppSettingsDialog()

        fun showPlayingFragment()
        fun showPausedFragment()
        fun showInfoFragment()
        fun closeInfoFragment()
        fun openTicketsUrl()
        /**
         * Gets the phone state's in-Artis flag directly.
         */
        fun showHideNotInArtisFragment(isInArtis: Boolean)
        /**
         * The argument is true when headphones count as plugged in; MainPresenter also passes true
         * whenever the phone is not in Artis.
         */
        fun showHideNoHeadPhoneFragment(headPhoneIsPluggedIn: Boolean)


        fun exitMainActivity()
    }

    interface Presenter {
        fun start()
        /**
         * Disposes subscriptions made by startListeningForSessionUpdates.
         */
        fun unsubscribe()

        fun checkPermissions()
        fun onRequestLocationPermissionResult()

        fun checkMicrophonePermission()

        fun onPermissionDeniedOnce()
        fun askLocationSystemPermission()

        fun onMicrophonePermissionDeniedOnce()
        fun askMicrophoneSystemPermission()

        fun onPermissionDeniedPermanently()
        fun onMicrophonePermissionDeniedPermanently()

        fun onSetPermissionInAppSettingsAccepted()
        fun onSetLocationPermissionDenied()

        fun onSetMicrophonePermissionInAppSettingsAccepted()
        fun onSetMicrophonePermissionDenied()

        fun onRequestMicrophonePermissionResult()

        /**
         * Separate from start(), which only runs the permission chain, so the view has to call it
         * to receive session updates.
         */
        fun startListeningForSessionUpdates ()

        fun checkBleSettings()

        fun stopStoryConfirmed()
        fun bluetoothDenied()
    }
}
