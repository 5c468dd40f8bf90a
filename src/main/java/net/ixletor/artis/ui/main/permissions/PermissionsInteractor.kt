/*
 * Answers the Bluetooth and permission checks synchronously, using the given Context and
 * BluetoothAdapter. Each check calls exactly one method of its callback before it returns. No
 * state is kept between calls, so the checks can run in any order.
 */
package net.ixletor.artis.ui.main.permissions

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat

class PermissionsInteractor(val context: Context,
                            private val bluetoothAdapter: BluetoothAdapter) : IPermissionsInteractor {

    override fun checkForBluetoothSupport(callback: IPermissionsInteractor.BluetoothSuportCallback) {
        // Is it possible to use BLE on this device?
        val supportsBLE = context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        if (!supportsBLE) {
            // Notify the user that BLE is not supported on this device
            callback.onNotSupported()
            // Returning here keeps onSupported from also firing after onNotSupported.
            return
        }

        callback.onSupported()
    }

    override fun isBluetoothEnabled(callback: IPermissionsInteractor.IsBluetoothEnabledCallback) {
        // This reads the adapter's current on/off state only; it does not ask the user to turn
        // Bluetooth on.
        if (!bluetoothAdapter.isEnabled) {
            callback.isDisabled()
        } else {
            callback.isEnabled()
        }
    }

    override fun checkLocationPermission(callback: IPermissionsInteractor.PermissionCallback) {
        // Location counts as granted only when both fine and coarse location are granted. If
        // either one is missing, onDenied is called.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.onDenied()
        } else {
            callback.onGranted()
        }
    }

    override fun checkMicrophonePermission(callback: IPermissionsInteractor.PermissionCallback) {
        // This reads the current grant state of RECORD_AUDIO and does not request the permission.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            callback.onDenied()
        } else {
            callback.onGranted()
        }
    }
}
