/*
 * Lets a ProloogFragment be injected on demand. The builder of a PerFragment subcomponent built on
 * ProloogFragmentModule is bound into a map under the key ProloogFragment.class. A dispatching
 * injector picks the builder by the fragment's class and uses the resulting subcomponent to inject
 * it.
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
import net.ixletor.artis.ui.splash.fragments.proloog.ProloogFragment;
import net.ixletor.artis.ui.splash.fragments.proloog.ProloogFragmentModule;

@Module(
  subcomponents = SplashActivityModule_ProloogFragmentInjector.ProloogFragmentSubcomponent.class
)
public abstract class SplashActivityModule_ProloogFragmentInjector {
  /**
   * Prevents instances; the class serves only as an annotated module.
   */
  private SplashActivityModule_ProloogFragmentInjector() {}

  /**
   * Binds the builder as the injector factory for exactly one key, ProloogFragment.class.
   */
  @Binds
  @IntoMap
  @FragmentKey(ProloogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ProloogFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = ProloogFragmentModule.class
  )
  @PerFragment
  public interface ProloogFragmentSubcomponent extends AndroidInjector<ProloogFragment> {
    /**
     * The builder is what lands in the map, so each injection can start a fresh subcomponent.
     */
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<ProloogFragment> {
    }
  }
}
