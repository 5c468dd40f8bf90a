/*
 * Supplies a BeaconManager by calling the static TriggerServiceModule.provideBeaconManager, so
 * unlike the companion variant it needs no module instance. Only the Context provider is stored,
 * and get resolves it on each call.
 */
package net.ixletor.artis.services;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.altbeacon.beacon.BeaconManager;

public final class TriggerServiceModule_ProvideBeaconManagerFactory implements Factory<BeaconManager> {
  private final Provider<Context> contextProvider;

  public TriggerServiceModule_ProvideBeaconManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeaconManager get() {
    // A null from the module method becomes a NullPointerException, so the injected BeaconManager
    // is never null.
    return Preconditions.checkNotNull(
        TriggerServiceModule.provideBeaconManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TriggerServiceModule_ProvideBeaconManagerFactory create(
      Provider<Context> contextProvider) {
    return new TriggerServiceModule_ProvideBeaconManagerFactory(contextProvider);
  }

  /**
   * Same call and null check as get, for a caller that already has a Context.
   */
  public static BeaconManager proxyProvideBeaconManager(Context context) {
    return Preconditions.checkNotNull(
        TriggerServiceModule.provideBeaconManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
