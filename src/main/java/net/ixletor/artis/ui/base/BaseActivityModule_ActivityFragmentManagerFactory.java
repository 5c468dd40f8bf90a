/*
 * Gives Dagger a FragmentManager by calling the static BaseActivityModule.activityFragmentManager
 * with an AppCompatActivity taken from the stored provider. get resolves the activity on every
 * call and caches nothing itself. A null manager from the module is rejected with a
 * NullPointerException, both in get and in the static proxy for callers that already have the
 * activity.
 */
package net.ixletor.artis.ui.base;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_ActivityFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<AppCompatActivity> activityProvider;

  public BaseActivityModule_ActivityFragmentManagerFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // Each call looks up the activity again, so the returned manager belongs to whatever activity
    // the provider currently yields.
    return Preconditions.checkNotNull(
        BaseActivityModule.activityFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseActivityModule_ActivityFragmentManagerFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new BaseActivityModule_ActivityFragmentManagerFactory(activityProvider);
  }

  /**
   * Same module call and null check as get, with the activity passed in directly.
   */
  public static FragmentManager proxyActivityFragmentManager(AppCompatActivity activity) {
    return Preconditions.checkNotNull(
        BaseActivityModule.activityFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
