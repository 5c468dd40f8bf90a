/*
 * Supplies the SessionStateBus binding from the parameterless
 * ApplicationModule.providesSessionStageBus and throws if that returns null. Having no
 * dependencies, the factory is one stateless instance that create hands out.
 */
package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.ixletor.artis.services.SessionStateBus;

public final class ApplicationModule_ProvidesSessionStageBusFactory implements Factory<SessionStateBus> {
  private static final ApplicationModule_ProvidesSessionStageBusFactory INSTANCE = new ApplicationModule_ProvidesSessionStageBusFactory();

  @Override
  public SessionStateBus get() {
    return Preconditions.checkNotNull(
        ApplicationModule.providesSessionStageBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesSessionStageBusFactory create() {
    return INSTANCE;
  }

  /**
   * The static proxy does the same null check as get, for callers that invoke the module method
   * directly without a factory instance.
   */
  public static SessionStateBus proxyProvidesSessionStageBus() {
    return Preconditions.checkNotNull(
        ApplicationModule.providesSessionStageBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
