/*
 * Declares an injector for InfoFragment: a subcomponent that installs InfoFragmentModule, with its
 * builder bound into a map keyed by the fragment class. A dispatching Android injector looks up
 * that builder when an InfoFragment is injected.
 */
package net.ixletor.artis.ui.main;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.ixletor.artis.di.PerFragment;
import net.ixletor.artis.ui.splash.fragments.info.InfoFragment;
import net.ixletor.artis.ui.splash.fragments.info.InfoFragmentModule;

@dagger.Module(subcomponents = MainActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent.class)
public abstract class MainActivityModule_InfoFragmentInjector {
  private MainActivityModule_InfoFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(InfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(InfoFragmentSubcomponent.Builder builder);

  /**
   * PerFragment scope means scoped bindings are created once per built subcomponent, that is, once
   * per injected fragment.
   */
  @PerFragment
  @Subcomponent(modules = {
      InfoFragmentModule.class
  })
  public interface InfoFragmentSubcomponent extends AndroidInjector<InfoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InfoFragment> {}
  }
}
