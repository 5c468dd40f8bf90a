/*
 * Lets PlayingFragment be injected. It declares a subcomponent that installs PlayingFragmentModule
 * and registers that subcomponent's builder in the fragment-class-keyed injector map used for
 * dispatching.
 */
package net.ixletor.artis.ui.main;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.ixletor.artis.di.PerFragment;
import net.ixletor.artis.ui.main.fragments.playing.PlayingFragment;
import net.ixletor.artis.ui.main.fragments.playing.PlayingFragmentModule;

@dagger.Module(subcomponents = MainActivityModule_PlayingFragmentInjector.PlayingFragmentSubcomponent.class)
public abstract class MainActivityModule_PlayingFragmentInjector {
  private MainActivityModule_PlayingFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(PlayingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PlayingFragmentSubcomponent.Builder builder);

  /**
   * Bindings scoped with PerFragment live as long as one subcomponent, so each injected
   * PlayingFragment gets its own copies.
   */
  @PerFragment
  @Subcomponent(modules = {
      PlayingFragmentModule.class
  })
  public interface PlayingFragmentSubcomponent extends AndroidInjector<PlayingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PlayingFragment> {}
  }
}
