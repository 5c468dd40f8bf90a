/*
 * Supplies a child FragmentManager by calling childFragmentManager on a stored BaseFragmentModule
 * instance with a Fragment resolved from the provider. get looks up the fragment on every call and
 * keeps no manager of its own. The static proxy runs the same call for callers holding a module
 * and fragment, and both paths raise a NullPointerException if the module returns null.
 */
package net.ixletor.artis.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseFragmentModule_ChildFragmentManagerFactory implements Factory<FragmentManager> {
  /**
   * Instance-bound module, unlike the static BaseActivityModule, so the factory must be given the
   * module object at creation.
   */
  private final BaseFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public BaseFragmentModule_ChildFragmentManagerFactory(
      BaseFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    // The fragment is fetched lazily here; the null check covers only the returned manager, not
    // the fragment passed in.
    return Preconditions.checkNotNull(
        module.childFragmentManager(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseFragmentModule_ChildFragmentManagerFactory create(
      BaseFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new BaseFragmentModule_ChildFragmentManagerFactory(module, fragmentProvider);
  }

  public static FragmentManager proxyChildFragmentManager(BaseFragmentModule instance,
      Fragment fragment) {
    return Preconditions.checkNotNull(
        instance.childFragmentManager(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
