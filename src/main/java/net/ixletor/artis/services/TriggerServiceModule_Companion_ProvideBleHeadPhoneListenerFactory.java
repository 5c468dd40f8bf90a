/*
 * Builds a BleHeadPhoneListener for Dagger by passing a BluetoothAdapter and a Context, each
 * pulled from its own provider, to the companion module's provideBleHeadPhoneListener. The same
 * call is reachable either through get, which resolves both providers on every request, or through
 * the static proxy with values the caller already has. Either way a null result is rejected with a
 * NullPointerException.
 */
package net.ixletor.artis.services;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.services.interactors.BleHeadPhoneListener;

public final class TriggerServiceModule_Companion_ProvideBleHeadPhoneListenerFactory implements Factory<BleHeadPhoneListener> {
  private final TriggerServiceModule.Companion module;

  /**
   * Resolved on each get.
   */
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<Context> contextProvider;

  public TriggerServiceModule_Companion_ProvideBleHeadPhoneListenerFactory(
      TriggerServiceModule.Companion module,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BleHeadPhoneListener get() {
    // Java evaluates arguments left to right, so the adapter provider runs before the context
    // provider; if either throws, the module method is never reached.
    return Preconditions.checkNotNull(
        module.provideBleHeadPhoneListener(bluetoothAdapterProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers as given and calls neither of them here.
   */
  public static TriggerServiceModule_Companion_ProvideBleHeadPhoneListenerFactory create(
      TriggerServiceModule.Companion module,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<Context> contextProvider) {
    return new TriggerServiceModule_Companion_ProvideBleHeadPhoneListenerFactory(
        module, bluetoothAdapterProvider, contextProvider);
  }

  /**
   * Static route for callers that already hold the module, adapter and context; it applies the
   * same non-null check as get.
   */
  public static BleHeadPhoneListener proxyProvideBleHeadPhoneListener(
      TriggerServiceModule.Companion instance, BluetoothAdapter bluetoothAdapter, Context context) {
    return Preconditions.checkNotNull(
        instance.provideBleHeadPhoneListener(bluetoothAdapter, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
