/*
 * Supplies a BluetoothAdapter to the Dagger graph by getting a Context from the held provider and
 * passing it to ApplicationModule.providesBluetoothAdapter. Each create call makes a new factory,
 * and a null adapter fails at once.
 */
package net.ixletor.artis;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesBluetoothAdapterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothAdapter get() {
    // The context is looked up again on every get call, not cached. A null adapter throws a
    // NullPointerException with this message, so it never reaches the injection site.
    return Preconditions.checkNotNull(
        ApplicationModule.providesBluetoothAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesBluetoothAdapterFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesBluetoothAdapterFactory(contextProvider);
  }

  public static BluetoothAdapter proxyProvidesBluetoothAdapter(Context context) {
    return Preconditions.checkNotNull(
        ApplicationModule.providesBluetoothAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
