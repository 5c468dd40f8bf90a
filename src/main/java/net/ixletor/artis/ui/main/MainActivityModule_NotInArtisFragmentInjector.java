/*
 * Gives NotInArtisFragment its own injector. The declared subcomponent installs
 * NotInArtisFragmentModule, and its builder is bound into the fragment-class-keyed injector map
 * that dispatching injection reads.
 */
package net.ixletor.artis.ui.main;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.ixletor.artis.di.PerFragment;
import net.ixletor.artis.ui.main.fragments.NotInArtisFragment;
import net.ixletor.artis.ui.main.fragments.NotInArtisFragmentModule;

@dagger.Module(subcomponents = MainActivityModule_NotInArtisFragmentInjector.NotInArtisFragmentSubcomponent.class)
public abstract class MainActivityModule_NotInArtisFragmentInjector {
  /**
   * Private constructor: the class only holds binding declarations and is never instantiated.
   */
  private MainActivityModule_NotInArtisFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(NotInArtisFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NotInArtisFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {
      NotInArtisFragmentModule.class
  })
  public interface NotInArtisFragmentSubcomponent extends AndroidInjector<NotInArtisFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotInArtisFragment> {}
  }
}
