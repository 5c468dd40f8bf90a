/*
 * Supplies SessionStateBus to Dagger through the companion module's providesSessionStageBus
 * method, which needs no other bindings. This class keeps no bus of its own, so each get() call
 * reaches the module. A null return raises a NullPointerException with the message shown.
 */
package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.ixletor.artis.ApplicationModule.Companion;
import net.ixletor.artis.services.SessionStateBus;

public final class ApplicationModule_Companion_ProvidesSessionStageBusFactory implements Factory<SessionStateBus> {
  private final Companion module;

  public ApplicationModule_Companion_ProvidesSessionStageBusFactory(Companion module) {
    this.module = module;
  }

  @Override
  public SessionStateBus get() {
    return Preconditions.checkNotNull(module.providesSessionStageBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_Companion_ProvidesSessionStageBusFactory create(
      Companion module) {
    return new ApplicationModule_Companion_ProvidesSessionStageBusFactory(module);
  }

  /**
   * Calls the given Companion directly and checks the result for null in the same way.
   */
  public static SessionStateBus proxyProvidesSessionStageBus(Companion instance) {
    return Preconditions.checkNotNull(instance.providesSessionStageBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
