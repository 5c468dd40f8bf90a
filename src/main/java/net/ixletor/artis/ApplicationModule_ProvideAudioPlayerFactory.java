package net.ixletor.artis;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.player.AudioPlayer;

/**
 * Supplies AudioPlayer by passing a Context from its provider into the static
 * ApplicationModule.provideAudioPlayer. Since there is no module instance, only the Context
 * provider is held. Each get() call asks for a new player and throws a NullPointerException if the
 * result is null.
 */
public final class ApplicationModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAudioPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioPlayer get() {
    return Preconditions.checkNotNull(ApplicationModule.provideAudioPlayer(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAudioPlayerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAudioPlayerFactory(contextProvider);
  }

  /**
   * Does the same work as get() with a Context the caller passes in.
   */
  public static AudioPlayer proxyProvideAudioPlayer(Context context) {
    return Preconditions.checkNotNull(ApplicationModule.provideAudioPlayer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
