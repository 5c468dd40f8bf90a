/*
 * Builds BleHeadPhoneListener instances by calling its constructor with a BluetoothAdapter and a
 * Context, each fetched from its provider at the time of the request. No instance is cached, so
 * every get returns a new listener, and there is no null check because a constructor call cannot
 * yield null.
 */
package net.ixletor.artis.services.interactors;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleHeadPhoneListener_Factory implements Factory<BleHeadPhoneListener> {
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<Context> mContextProvider;

  public BleHeadPhoneListener_Factory(Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<Context> mContextProvider) {
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * The adapter provider is queried before the context provider, following Java argument order.
   */
  @Override
  public BleHeadPhoneListener get() {
    return new BleHeadPhoneListener(bluetoothAdapterProvider.get(), mContextProvider.get());
  }

  public static BleHeadPhoneListener_Factory create(
      Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<Context> mContextProvider) {
    return new BleHeadPhoneListener_Factory(bluetoothAdapterProvider, mContextProvider);
  }
}
