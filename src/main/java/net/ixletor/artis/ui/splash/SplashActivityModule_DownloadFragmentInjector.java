/*
 * Registers DownloadFragment for injection. The binding places this subcomponent's builder in a
 * map keyed by the fragment class. When a dispatching injector looks up that key, it builds a
 * subcomponent with DownloadFragmentModule and injects the fragment through it.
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
import net.ixletor.artis.ui.splash.fragments.download.DownloadFragment;
import net.ixletor.artis.ui.splash.fragments.download.DownloadFragmentModule;

@Module(
  subcomponents = SplashActivityModule_DownloadFragmentInjector.DownloadFragmentSubcomponent.class
)
public abstract class SplashActivityModule_DownloadFragmentInjector {
  /**
   * Private constructor: the module is never instantiated or subclassed, and only its annotations
   * are read.
   */
  private SplashActivityModule_DownloadFragmentInjector() {}

  /**
   * Adds exactly one map entry, keyed by DownloadFragment.class; a second binding for the same key
   * would be a duplicate map key.
   */
  @Binds
  @IntoMap
  @FragmentKey(DownloadFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DownloadFragmentSubcomponent.Builder builder);

  /**
   * PerFragment scope means scoped bindings live once per subcomponent, which is once per injected
   * fragment.
   */
  @Subcomponent(
    modules = DownloadFragmentModule.class
  )
  @PerFragment
  public interface DownloadFragmentSubcomponent extends AndroidInjector<DownloadFragment> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<DownloadFragment> {
    }
  }
}
