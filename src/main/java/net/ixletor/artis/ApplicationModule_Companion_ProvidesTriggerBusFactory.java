/*
 * Supplies TriggerBus to Dagger through the companion module's providesTriggerBus method, which
 * has no dependencies. Each get() call asks the module again, because nothing is cached here. A
 * null bus raises a NullPointerException.
 */
package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.ixletor.artis.ApplicationModule.Companion;
import net.ixletor.artis.services.TriggerBus;

public final class ApplicationModule_Companion_ProvidesTriggerBusFactory implements Factory<TriggerBus> {
  private final Companion module;

  public ApplicationModule_Companion_ProvidesTriggerBusFactory(Companion module) {
    this.module = module;
  }

  @Override
  public TriggerBus get() {
    return Preconditions.checkNotNull(module.providesTriggerBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_Companion_ProvidesTriggerBusFactory create(Companion module) {
    return new ApplicationModule_Companion_ProvidesTriggerBusFactory(module);
  }

  /**
   * Calls the given Companion directly and applies the same null check.
   */
  public static TriggerBus proxyProvidesTriggerBus(Companion instance) {
    return Preconditions.checkNotNull(instance.providesTriggerBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
