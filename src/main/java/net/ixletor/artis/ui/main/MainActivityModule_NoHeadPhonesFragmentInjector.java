/*
 * Wires injection for NoHeadPhonesFragment. A subcomponent carrying NoHeadPhonesFragmentModule is
 * declared, and its builder is entered into a map keyed by the fragment class, so the dispatching
 * injector can find it.
 */
package net.ixletor.artis.ui.main;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.ixletor.artis.di.PerFragment;
import net.ixletor.artis.ui.main.fragments.NoHeadPhonesFragment;
import net.ixletor.artis.ui.main.fragments.NoHeadPhonesFragmentModule;

@dagger.Module(subcomponents = MainActivityModule_NoHeadPhonesFragmentInjector.NoHeadPhonesFragmentSubcomponent.class)
public abstract class MainActivityModule_NoHeadPhonesFragmentInjector {
  private MainActivityModule_NoHeadPhonesFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(NoHeadPhonesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NoHeadPhonesFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {
      NoHeadPhonesFragmentModule.class
  })
  public interface NoHeadPhonesFragmentSubcomponent extends AndroidInjector<NoHeadPhonesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NoHeadPhonesFragment> {}
  }
}
