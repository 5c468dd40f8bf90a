/*
 * Supplies PhoneStateBus to Dagger by calling the companion module's providesPhoneStageBus method,
 * which takes no arguments. Each get() call asks the module again, because this class stores no
 * bus. A null bus raises a NullPointerException.
 */
package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.ixletor.artis.ApplicationModule.Companion;
import net.ixletor.artis.services.PhoneStateBus;

public final class ApplicationModule_Companion_ProvidesPhoneStageBusFactory implements Factory<PhoneStateBus> {
  private final Companion module;

  public ApplicationModule_Companion_ProvidesPhoneStageBusFactory(Companion module) {
    this.module = module;
  }

  @Override
  public PhoneStateBus get() {
    return Preconditions.checkNotNull(module.providesPhoneStageBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_Companion_ProvidesPhoneStageBusFactory create(Companion module) {
    return new ApplicationModule_Companion_ProvidesPhoneStageBusFactory(module);
  }

  /**
   * Does the same work as get() against any Companion instance the caller passes in.
   */
  public static PhoneStateBus proxyProvidesPhoneStageBus(Companion instance) {
    return Preconditions.checkNotNull(instance.providesPhoneStageBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
