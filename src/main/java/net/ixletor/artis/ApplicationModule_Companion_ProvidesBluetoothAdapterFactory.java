/*
 * Supplies BluetoothAdapter to Dagger by passing a Context from its provider into the companion
 * module's providesBluetoothAdapter method. Each get() call resolves the Context and calls the
 * module again. If the module returns null, get() throws a NullPointerException instead of
 * injecting null, so anything that depends on the adapter fails at that point.
 */
package net.ixletor.artis;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.ApplicationModule.Companion;

public final class ApplicationModule_Companion_ProvidesBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final Companion module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvidesBluetoothAdapterFactory(Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothAdapter get() {
    return Preconditions.checkNotNull(module.providesBluetoothAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_Companion_ProvidesBluetoothAdapterFactory create(Companion module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvidesBluetoothAdapterFactory(module, contextProvider);
  }

  /**
   * Calls the module directly with a Context the caller already holds, and applies the same null
   * check.
   */
  public static BluetoothAdapter proxyProvidesBluetoothAdapter(Companion instance, Context context) {
    return Preconditions.checkNotNull(instance.providesBluetoothAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
