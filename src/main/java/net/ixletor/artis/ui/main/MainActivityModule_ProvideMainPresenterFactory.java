/*
 * Produces a MainPresenter for the dependency graph by calling the static
 * MainActivityModule.provideMainPresenter. Because of that, it keeps no module reference, only six
 * providers. Each get pulls one value from every provider, in the order view, permissions
 * interactor, trigger bus, session bus, phone bus, preferences. A null result is refused with a
 * NullPointerException.
 */
package net.ixletor.artis.ui.main;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.services.PhoneStateBus;
import net.ixletor.artis.services.SessionStateBus;
import net.ixletor.artis.services.TriggerBus;
import net.ixletor.artis.ui.main.permissions.PermissionsInteractor;

public final class MainActivityModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Supplies the MainActivity that serves as the presenter's view; it comes first in the
   * constructor, create, proxy and the module call.
   */
  private final Provider<MainActivity> viewProvider;
  private final Provider<PermissionsInteractor> permissionsInteractorProvider;
  private final Provider<TriggerBus> triggerBusProvider;
  private final Provider<SessionStateBus> sessionStateBusProvider;
  private final Provider<PhoneStateBus> phoneStateBusProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  public MainActivityModule_ProvideMainPresenterFactory(Provider<MainActivity> viewProvider, Provider<PermissionsInteractor> permissionsInteractorProvider, Provider<TriggerBus> triggerBusProvider, Provider<SessionStateBus> sessionStateBusProvider, Provider<PhoneStateBus> phoneStateBusProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.viewProvider = viewProvider;
    this.permissionsInteractorProvider = permissionsInteractorProvider;
    this.triggerBusProvider = triggerBusProvider;
    this.sessionStateBusProvider = sessionStateBusProvider;
    this.phoneStateBusProvider = phoneStateBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Every call queries all six providers again, so repeated calls share dependencies only where
   * the providers themselves are scoped.
   */
  @Override
  public MainPresenter get() {
    // If the static module method returns null, checkNotNull throws a NullPointerException with
    // this message instead of passing null on.
    return Preconditions.checkNotNull(
        MainActivityModule.provideMainPresenter(viewProvider.get(), permissionsInteractorProvider.get(), triggerBusProvider.get(), sessionStateBusProvider.get(), phoneStateBusProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method; it only forwards the six providers, in order, to the constructor.
   */
  public static MainActivityModule_ProvideMainPresenterFactory create(Provider<MainActivity> viewProvider, Provider<PermissionsInteractor> permissionsInteractorProvider, Provider<TriggerBus> triggerBusProvider, Provider<SessionStateBus> sessionStateBusProvider, Provider<PhoneStateBus> phoneStateBusProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
      return new MainActivityModule_ProvideMainPresenterFactory(viewProvider, permissionsInteractorProvider, triggerBusProvider, sessionStateBusProvider, phoneStateBusProvider, sharedPreferencesProvider);
  }
  
  /**
   * For callers that already hold the dependencies: goes straight to the static module method with
   * the same null check.
   */
  public static MainPresenter proxyProvideMainPresenter(MainActivity view, PermissionsInteractor permissionsInteractor, TriggerBus triggerBus, SessionStateBus sessionStateBus, PhoneStateBus phoneStateBus, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        MainActivityModule.provideMainPresenter(view, permissionsInteractor, triggerBus, sessionStateBus, phoneStateBus, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
