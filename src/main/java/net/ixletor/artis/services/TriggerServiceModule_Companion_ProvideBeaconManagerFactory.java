/*
 * Supplies a BeaconManager through Dagger's Factory interface by calling provideBeaconManager on
 * the companion module with a Context taken from the injected provider. Both the instance path
 * (get) and the static path (proxyProvideBeaconManager) turn a null result into a
 * NullPointerException carrying the same message.
 */
package net.ixletor.artis.services;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.altbeacon.beacon.BeaconManager;

public final class TriggerServiceModule_Companion_ProvideBeaconManagerFactory implements Factory<BeaconManager> {
  /**
   * The module does the construction; get calls it on every request, so this class keeps no
   * BeaconManager of its own.
   */
  private final TriggerServiceModule.Companion module;

  private final Provider<Context> contextProvider;

  public TriggerServiceModule_Companion_ProvideBeaconManagerFactory(
      TriggerServiceModule.Companion module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BeaconManager get() {
    // The Context is requested here rather than in the constructor, so each get asks the provider
    // again.
    return Preconditions.checkNotNull(
        module.provideBeaconManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TriggerServiceModule_Companion_ProvideBeaconManagerFactory create(
      TriggerServiceModule.Companion module, Provider<Context> contextProvider) {
    return new TriggerServiceModule_Companion_ProvideBeaconManagerFactory(
        module, contextProvider);
  }

  /**
   * Lets a caller that already holds the module and a Context skip the providers while keeping the
   * same null check.
   */
  public static BeaconManager proxyProvideBeaconManager(
      TriggerServiceModule.Companion instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideBeaconManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
