/*
 * Ties TimeFragment into class-keyed fragment injection. The bound builder creates a PerFragment
 * subcomponent with TimeFragmentModule, and a dispatching injector uses that subcomponent whenever
 * it injects a fragment whose class is TimeFragment.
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
import net.ixletor.artis.ui.splash.fragments.time.TimeFragment;
import net.ixletor.artis.ui.splash.fragments.time.TimeFragmentModule;

@Module(
  subcomponents = SplashActivityModule_TimeFragmentInjector.TimeFragmentSubcomponent.class
)
public abstract class SplashActivityModule_TimeFragmentInjector {
  /**
   * Never called; the module exists for its annotations.
   */
  private SplashActivityModule_TimeFragmentInjector() {}

  /**
   * Contributes the single map entry whose key is TimeFragment.class.
   */
  @Binds
  @IntoMap
  @FragmentKey(TimeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TimeFragmentSubcomponent.Builder builder);

  /**
   * The PerFragment scope ties scoped bindings to this subcomponent, so each TimeFragment
   * injection gets its own set.
   */
  @Subcomponent(
    modules = TimeFragmentModule.class
  )
  @PerFragment
  public interface TimeFragmentSubcomponent extends AndroidInjector<TimeFragment> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<TimeFragment> {
    }
  }
}
