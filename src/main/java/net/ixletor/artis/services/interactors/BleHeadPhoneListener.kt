/*
 * Keeps one flag for wired or USB headphones and one for Bluetooth audio, and publishes their OR
 * through an RxJava BehaviorSubject. Construction seeds both flags from the AudioManager and
 * creates the subject with their combined value. It then builds a broadcast receiver that updates
 * one flag per event and emits the new OR. Reading headsetUpdates registers that receiver, and
 * stopHeadsetUpdates unregisters it.
 */
package net.ixletor.artis.services.interactors

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class BleHeadPhoneListener @Inject
constructor(val bluetoothAdapter: BluetoothAdapter,  private val mContext: Context) {

    // Assigned only in checkPluggedHeadset, which init runs before the receiver exists, so
    // onReceive never reads it uninitialized.
    private lateinit var isPluggedInSubject: BehaviorSubject<Boolean>
    // Declared above init, so it is already set when checkPluggedHeadset queries it.
    private var audioManager: AudioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var bleHeadPhoneConnected = false
    private var pluggedHeadPhoneConnected = false
    private val mHeadsetBroadcastReceiver: BroadcastReceiver

    init {
        checkPluggedHeadset()
        mHeadsetBroadcastReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED) {

                    val a2dpState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0)

                    if (a2dpState == BluetoothHeadset.STATE_CONNECTED) {
                        bleHeadPhoneConnected = true

                    } else if (a2dpState == BluetoothHeadset.STATE_DISCONNECTED) {
                        bleHeadPhoneConnected = false
                    }
                } else if (intent.action.equals(Intent.ACTION_HEADSET_PLUG)) {

                    // For this broadcast, 0 means unplugged and 1 means plugged; any other value
                    // leaves the flag as it was.
                    val state = intent.getIntExtra("state", 0)

                    if (state == 0) {
                        pluggedHeadPhoneConnected = false
                    } else if (state == 1) {
                        pluggedHeadPhoneConnected = true
                    }
                }

                // Emits on every matching broadcast, even when nothing changed; for example,
                // unplugging wired headphones while Bluetooth stays connected emits true.
                isPluggedInSubject.onNext(bleHeadPhoneConnected || pluggedHeadPhoneConnected)

            }
        }
    }

    private fun checkPluggedHeadset() {

        // getDevices exists only from API 23, so older releases fall back to the legacy boolean
        // queries.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            pluggedHeadPhoneConnected = audioManager.isWiredHeadsetOn

            bleHeadPhoneConnected = audioManager.isBluetoothA2dpOn


        } else {

            val audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)


            // Flags are only ever set to true here; an empty device list keeps both at their false
            // defaults.
            for (deviceInfo in audioDevices) {

                if (deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceInfo.type == AudioDeviceInfo.TYPE_USB_HEADSET) {

                    pluggedHeadPhoneConnected = true

                } else if (deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {

                    bleHeadPhoneConnected = true

                }
            }
        }

        // A BehaviorSubject replays its latest value, so any new subscriber gets the current state
        // at once.
        isPluggedInSubject = BehaviorSubject.createDefault(bleHeadPhoneConnected || pluggedHeadPhoneConnected)

    }

    val headsetUpdates: BehaviorSubject<Boolean>
        get() {

            // Registration happens on each read of this property, not at construction, so no
            // broadcasts arrive until a caller reads it.
            mContext.registerReceiver(mHeadsetBroadcastReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))

            mContext.registerReceiver(mHeadsetBroadcastReceiver, IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))

            return isPluggedInSubject
        }


    fun stopHeadsetUpdates() {
        // Call only after headsetUpdates has been read, because Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        mContext.unregisterReceiver(mHeadsetBroadcastReceiver)
    }
}
