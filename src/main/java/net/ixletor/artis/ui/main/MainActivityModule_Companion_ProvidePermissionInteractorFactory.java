/*
 * Supplies a PermissionsInteractor to the dependency graph. It takes a Context and a
 * BluetoothAdapter from their providers and hands them to the module's
 * providePermissionInteractor. A null result from the module becomes a NullPointerException. The
 * static create and proxy methods give the same construction, one from providers and one from
 * ready values.
 */
package net.ixletor.artis.ui.main;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.ui.main.permissions.PermissionsInteractor;

public final class MainActivityModule_Companion_ProvidePermissionInteractorFactory implements Factory<PermissionsInteractor> {
  private final MainActivityModule.Companion module;
  private final Provider<Context> contextProvider;
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;
  public MainActivityModule_Companion_ProvidePermissionInteractorFactory(MainActivityModule.Companion module, Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  /**
   * The Context is fetched before the adapter because Java evaluates arguments left to right. Each
   * call repeats both lookups and builds a fresh result through the module.
   */
  @Override
  public PermissionsInteractor get() {
    return Preconditions.checkNotNull(
        module.providePermissionInteractor(contextProvider.get(), bluetoothAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainActivityModule_Companion_ProvidePermissionInteractorFactory create(MainActivityModule.Companion module, Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {  
      return new MainActivityModule_Companion_ProvidePermissionInteractorFactory(module, contextProvider, bluetoothAdapterProvider);
  }
  
  /**
   * Same construction and null check as get, but with a module instance and arguments supplied by
   * the caller.
   */
  public static PermissionsInteractor proxyProvidePermissionInteractor(MainActivityModule.Companion instance, Context context, BluetoothAdapter bluetoothAdapter) {
    return Preconditions.checkNotNull(
        instance.providePermissionInteractor(context, bluetoothAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
