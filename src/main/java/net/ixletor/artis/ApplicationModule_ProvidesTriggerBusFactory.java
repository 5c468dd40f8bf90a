/*
 * Supplies the TriggerBus binding through the argument-free ApplicationModule.providesTriggerBus,
 * with a null check that throws NullPointerException. create always returns the one shared,
 * stateless factory instance.
 */
package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.ixletor.artis.services.TriggerBus;

public final class ApplicationModule_ProvidesTriggerBusFactory implements Factory<TriggerBus> {
  private static final ApplicationModule_ProvidesTriggerBusFactory INSTANCE = new ApplicationModule_ProvidesTriggerBusFactory();

  @Override
  public TriggerBus get() {
    // Nothing is cached here; each get call runs the module method again.
    return Preconditions.checkNotNull(
        ApplicationModule.providesTriggerBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesTriggerBusFactory create() {
    return INSTANCE;
  }

  public static TriggerBus proxyProvidesTriggerBus() {
    return Preconditions.checkNotNull(
        ApplicationModule.providesTriggerBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
