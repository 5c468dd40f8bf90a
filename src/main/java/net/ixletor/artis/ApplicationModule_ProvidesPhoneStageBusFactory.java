/*
 * Supplies the PhoneStateBus binding by calling the no-argument
 * ApplicationModule.providesPhoneStageBus and rejecting a null result. The factory needs no
 * inputs, so every create call returns the same shared instance.
 */
package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.ixletor.artis.services.PhoneStateBus;

public final class ApplicationModule_ProvidesPhoneStageBusFactory implements Factory<PhoneStateBus> {
  private static final ApplicationModule_ProvidesPhoneStageBusFactory INSTANCE = new ApplicationModule_ProvidesPhoneStageBusFactory();

  @Override
  public PhoneStateBus get() {
    // Each get call runs the module method again; this factory keeps no bus of its own.
    return Preconditions.checkNotNull(
        ApplicationModule.providesPhoneStageBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesPhoneStageBusFactory create() {
    return INSTANCE;
  }

  public static PhoneStateBus proxyProvidesPhoneStageBus() {
    return Preconditions.checkNotNull(
        ApplicationModule.providesPhoneStageBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
