/*
 * Creates a PermissionsInteractor for the graph through the static
 * MainActivityModule.providePermissionInteractor. It reads a Context and a BluetoothAdapter from
 * its two providers on each request and refuses a null result with a NullPointerException.
 */
package net.ixletor.artis.ui.main;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.ui.main.permissions.PermissionsInteractor;

public final class MainActivityModule_ProvidePermissionInteractorFactory implements Factory<PermissionsInteractor> {
  private final Provider<Context> contextProvider;
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;
  public MainActivityModule_ProvidePermissionInteractorFactory(Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  /**
   * Both providers are read again on every call, context first, then adapter.
   */
  @Override
  public PermissionsInteractor get() {
    return Preconditions.checkNotNull(
        MainActivityModule.providePermissionInteractor(contextProvider.get(), bluetoothAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainActivityModule_ProvidePermissionInteractorFactory create(Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {  
      return new MainActivityModule_ProvidePermissionInteractorFactory(contextProvider, bluetoothAdapterProvider);
  }
  
  /**
   * Builds from values the caller passes in, bypassing the providers but applying the same null
   * check.
   */
  public static PermissionsInteractor proxyProvidePermissionInteractor(Context context, BluetoothAdapter bluetoothAdapter) {
    return Preconditions.checkNotNull(
        MainActivityModule.providePermissionInteractor(context, bluetoothAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
