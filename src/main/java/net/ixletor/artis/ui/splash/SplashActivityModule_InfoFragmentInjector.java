/*
 * Maps InfoFragment.class to the builder of a subcomponent that uses InfoFragmentModule. A
 * dispatching fragment injector can then look up the fragment's class, build that subcomponent and
 * inject the fragment with it.
 */
package net.ixletor.artis.ui.splash;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.ixletor.artis.di.PerFragment;
import net.ixletor.artis.ui.splash.fragments.info.InfoFragment;
import net.ixletor.artis.ui.splash.fragments.info.InfoFragmentModule;

@Module(
  subcomponents = SplashActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent.class
)
public abstract class SplashActivityModule_InfoFragmentInjector {
  /**
   * Only annotations matter here, so the constructor is private and never called.
   */
  private SplashActivityModule_InfoFragmentInjector() {}

  /**
   * One entry in the fragment-class map; reusing the InfoFragment key elsewhere would collide.
   */
  @Binds
  @IntoMap
  @FragmentKey(InfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(InfoFragmentSubcomponent.Builder builder);

  /**
   * Bindings scoped PerFragment are shared within one InfoFragment's subcomponent, not across
   * fragments.
   */
  @Subcomponent(
    modules = InfoFragmentModule.class
  )
  @PerFragment
  public interface InfoFragmentSubcomponent extends AndroidInjector<InfoFragment> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<InfoFragment> {
    }
  }
}
