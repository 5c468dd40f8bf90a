/*
 * Registers how StartFragment gets injected. A subcomponent built with StartFragmentModule and
 * scoped PerFragment is made available through its builder. That builder is bound into a map under
 * StartFragment.class, where a dispatching injector finds it by the fragment's class.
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
import net.ixletor.artis.ui.splash.fragments.start.StartFragment;
import net.ixletor.artis.ui.splash.fragments.start.StartFragmentModule;

@Module(
  subcomponents = SplashActivityModule_StartFragmentInjector.StartFragmentSubcomponent.class
)
public abstract class SplashActivityModule_StartFragmentInjector {
  /**
   * Private so the abstract module is never instantiated; it carries only annotations.
   */
  private SplashActivityModule_StartFragmentInjector() {}

  /**
   * Exactly one entry per fragment class is allowed, so this key must not be bound twice.
   */
  @Binds
  @IntoMap
  @FragmentKey(StartFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(StartFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = StartFragmentModule.class
  )
  @PerFragment
  public interface StartFragmentSubcomponent extends AndroidInjector<StartFragment> {
    /**
     * Builder creates a new subcomponent per injection request.
     */
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<StartFragment> {
    }
  }
}
