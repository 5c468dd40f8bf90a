/*
 * Builds a MainPresenter on demand for the dependency graph. It holds a module object and six
 * providers. Each get call takes one value from every provider and passes them to the module's
 * provideMainPresenter in this order: view, permissions interactor, trigger bus, session bus,
 * phone bus, preferences. A null result is refused with a NullPointerException. The static create
 * method builds the factory from providers, and the proxy method builds a presenter from values
 * already in hand.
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

public final class MainActivityModule_Companion_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Module instance whose provideMainPresenter does the real construction; this factory adds only
   * the provider lookups and the null check.
   */
  private final MainActivityModule.Companion module;
  private final Provider<MainActivity> viewProvider;
  private final Provider<PermissionsInteractor> permissionsInteractorProvider;
  private final Provider<TriggerBus> triggerBusProvider;
  private final Provider<SessionStateBus> sessionStateBusProvider;
  private final Provider<PhoneStateBus> phoneStateBusProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  public MainActivityModule_Companion_ProvideMainPresenterFactory(MainActivityModule.Companion module, Provider<MainActivity> viewProvider, Provider<PermissionsInteractor> permissionsInteractorProvider, Provider<TriggerBus> triggerBusProvider, Provider<SessionStateBus> sessionStateBusProvider, Provider<PhoneStateBus> phoneStateBusProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.permissionsInteractorProvider = permissionsInteractorProvider;
    this.triggerBusProvider = triggerBusProvider;
    this.sessionStateBusProvider = sessionStateBusProvider;
    this.phoneStateBusProvider = phoneStateBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Every call asks each provider again, so whether two presenters share a bus or the preferences
   * object depends on how those providers are scoped, not on this factory.
   */
  @Override
  public MainPresenter get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive a null presenter.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(viewProvider.get(), permissionsInteractorProvider.get(), triggerBusProvider.get(), sessionStateBusProvider.get(), phoneStateBusProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Thin wrapper over the constructor; the providers must be passed in the same order the
   * constructor stores them.
   */
  public static MainActivityModule_Companion_ProvideMainPresenterFactory create(MainActivityModule.Companion module, Provider<MainActivity> viewProvider, Provider<PermissionsInteractor> permissionsInteractorProvider, Provider<TriggerBus> triggerBusProvider, Provider<SessionStateBus> sessionStateBusProvider, Provider<PhoneStateBus> phoneStateBusProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
      return new MainActivityModule_Companion_ProvideMainPresenterFactory(module, viewProvider, permissionsInteractorProvider, triggerBusProvider, sessionStateBusProvider, phoneStateBusProvider, sharedPreferencesProvider);
  }
  
  /**
   * Calls the given module instance directly with values the caller already holds, skipping every
   * provider but keeping the same null check.
   */
  public static MainPresenter proxyProvideMainPresenter(MainActivityModule.Companion instance, MainActivity view, PermissionsInteractor permissionsInteractor, TriggerBus triggerBus, SessionStateBus sessionStateBus, PhoneStateBus phoneStateBus, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideMainPresenter(view, permissionsInteractor, triggerBus, sessionStateBus, phoneStateBus, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
