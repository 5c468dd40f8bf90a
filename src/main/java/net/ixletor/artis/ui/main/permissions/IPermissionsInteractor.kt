/*
 * Declares the checks for BLE support, whether Bluetooth is switched on, and the location and
 * microphone permissions. Each check returns nothing and reports its answer by calling a method on
 * the callback it is given.
 */
package net.ixletor.artis.ui.main.permissions

interface IPermissionsInteractor {

    interface BluetoothSuportCallback {
        fun onNotSupported()
        fun onSupported()
    }

    interface PermissionCallback {
        fun onDenied()
        fun onGranted()
    }

    interface IsBluetoothEnabledCallback {
        fun isDisabled()
        fun isEnabled()
    }

    fun checkForBluetoothSupport(callback: BluetoothSuportCallback)
    fun isBluetoothEnabled(callback: IsBluetoothEnabledCallback)
    fun checkLocationPermission(callback: PermissionCallback)
    fun checkMicrophonePermission(callback: PermissionCallback)
}
