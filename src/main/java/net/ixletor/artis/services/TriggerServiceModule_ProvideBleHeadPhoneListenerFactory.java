/*
 * Produces a BleHeadPhoneListener by handing a BluetoothAdapter and a Context to the static
 * TriggerServiceModule.provideBleHeadPhoneListener, so no module object is held. The two providers
 * are kept from construction and queried on every get; nothing is cached between calls. A null
 * result from the module method is reported as a NullPointerException.
 */
package net.ixletor.artis.services;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.services.interactors.BleHeadPhoneListener;

public final class TriggerServiceModule_ProvideBleHeadPhoneListenerFactory implements Factory<BleHeadPhoneListener> {
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<Context> contextProvider;

  public TriggerServiceModule_ProvideBleHeadPhoneListenerFactory(
      Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<Context> contextProvider) {
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BleHeadPhoneListener get() {
    // The adapter is obtained before the context because Java evaluates arguments left to right;
    // the null check applies only to the returned listener, not to the two inputs.
    return Preconditions.checkNotNull(
        TriggerServiceModule.provideBleHeadPhoneListener(
            bluetoothAdapterProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TriggerServiceModule_ProvideBleHeadPhoneListenerFactory create(
      Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<Context> contextProvider) {
    return new TriggerServiceModule_ProvideBleHeadPhoneListenerFactory(
        bluetoothAdapterProvider, contextProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both values, with the same null check.
   */
  public static BleHeadPhoneListener proxyProvideBleHeadPhoneListener(
      BluetoothAdapter bluetoothAdapter, Context context) {
    return Preconditions.checkNotNull(
        TriggerServiceModule.provideBleHeadPhoneListener(bluetoothAdapter, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
