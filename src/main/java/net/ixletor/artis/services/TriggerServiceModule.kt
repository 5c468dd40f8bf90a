/*
 * Dagger module for the trigger service. It binds TriggerService to itself, provides a listener
 * for Bluetooth headphones built from the adapter and a context, and provides the application's
 * BeaconManager set up with a custom beacon parser.
 */
package net.ixletor.artis.services

import android.bluetooth.BluetoothAdapter
import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides

import net.ixletor.artis.services.interactors.BleHeadPhoneListener

import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser

@Module
abstract class TriggerServiceModule {
    /**
     * Exposes the injected TriggerService instance under its own type for the rest of the graph.
     */
    @Binds
    abstract fun view(triggerService: TriggerService): TriggerService

    @Module
    companion object {
        @JvmStatic
        @Provides
        fun provideBleHeadPhoneListener(bluetoothAdapter: BluetoothAdapter, context: Context) =
                BleHeadPhoneListener(bluetoothAdapter, context)

        @JvmStatic
        @Provides
        fun provideBeaconManager(context: Context): BeaconManager {
            // Setup Beacon Manager
            val manager = BeaconManager.getInstanceForApplication(context)
            // Turns off the library's scheduled scan jobs, so scanning is not run through the
            // Android job scheduler.
            manager.setEnableScheduledScanJobs( false )
            // Without a parser that matches the advertised frame layout, scans would not turn
            // these beacons into results.
            manager.beaconParsers.add( BeaconParser().setBeaconLayout(
                "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24") )
            return manager
        }
    }
}
