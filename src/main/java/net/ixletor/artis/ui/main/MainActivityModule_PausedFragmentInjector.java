/*
 * Connects PausedFragment to dependency injection. A subcomponent installing PausedFragmentModule
 * is declared, and its builder is mapped under the PausedFragment class so the dispatching
 * injector can use it for that fragment.
 */
package net.ixletor.artis.ui.main;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.ixletor.artis.di.PerFragment;
import net.ixletor.artis.ui.main.fragments.paused.PausedFragment;
import net.ixletor.artis.ui.main.fragments.paused.PausedFragmentModule;

@dagger.Module(subcomponents = MainActivityModule_PausedFragmentInjector.PausedFragmentSubcomponent.class)
public abstract class MainActivityModule_PausedFragmentInjector {
  private MainActivityModule_PausedFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(PausedFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PausedFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {
      PausedFragmentModule.class
  })
  public interface PausedFragmentSubcomponent extends AndroidInjector<PausedFragment> {
    // The inherited builder takes the PausedFragment instance being injected, which makes it
    // available to bindings in PausedFragmentModule.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PausedFragment> {}
  }
}
