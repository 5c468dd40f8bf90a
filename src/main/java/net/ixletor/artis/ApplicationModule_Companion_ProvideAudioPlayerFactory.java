/*
 * Supplies AudioPlayer to Dagger by passing a Context from its provider into the companion
 * module's provideAudioPlayer method. Each get() call fetches the Context and asks the module for
 * a player again, since nothing is stored here. A null player stops injection with a
 * NullPointerException.
 */
package net.ixletor.artis;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.ApplicationModule.Companion;
import net.ixletor.artis.player.AudioPlayer;

public final class ApplicationModule_Companion_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final Companion module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideAudioPlayerFactory(Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioPlayer get() {
    return Preconditions.checkNotNull(module.provideAudioPlayer(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_Companion_ProvideAudioPlayerFactory create(Companion module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideAudioPlayerFactory(module, contextProvider);
  }

  /**
   * Does the same work as get(), but takes the Context directly instead of going through the
   * provider.
   */
  public static AudioPlayer proxyProvideAudioPlayer(Companion instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAudioPlayer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
