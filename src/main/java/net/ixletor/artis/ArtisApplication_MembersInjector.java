/*
 * Fills the serviceInjector and activityInjector fields of an ArtisApplication from two providers.
 * injectMembers gets a value from each provider once per call and writes the results straight into
 * the fields, service first, then activity, so both fields must stay visible from this package.
 * The static inject methods do the same assignment with values already in hand.
 */
package net.ixletor.artis;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ArtisApplication_MembersInjector implements MembersInjector<ArtisApplication> {
  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public ArtisApplication_MembersInjector(Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.activityInjectorProvider = activityInjectorProvider;
  }

  public static MembersInjector<ArtisApplication> create(Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    return new ArtisApplication_MembersInjector(serviceInjectorProvider, activityInjectorProvider);
  }

  @Override
  public void injectMembers(ArtisApplication instance) {
    // Both fields are overwritten on every call; injecting twice replaces the dispatchers with
    // whatever the providers return at that time.
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectActivityInjector(instance, activityInjectorProvider.get());
  }

  public static void injectServiceInjector(ArtisApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectActivityInjector(ArtisApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
