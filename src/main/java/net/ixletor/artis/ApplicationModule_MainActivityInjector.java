/*
 * Registers how MainActivity gets injected with dagger-android. The binding puts the
 * MainActivitySubcomponent builder into the map of injector factories under the MainActivity key.
 * When MainActivity is injected, the dispatching injector uses that builder to create a
 * subcomponent scoped by PerActivity, which uses MainActivityModule.
 */
package net.ixletor.artis;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.ixletor.artis.di.PerActivity;
import net.ixletor.artis.ui.main.MainActivity;
import net.ixletor.artis.ui.main.MainActivityModule;

@Module(
  subcomponents = ApplicationModule_MainActivityInjector.MainActivitySubcomponent.class
)
public abstract class ApplicationModule_MainActivityInjector {
  /**
   * Private because the class only holds annotations for Dagger and is never instantiated.
   */
  private ApplicationModule_MainActivityInjector() {}

  /**
   * The ActivityKey is the map key, so only one factory can be bound for MainActivity.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @Subcomponent(
    modules = MainActivityModule.class
  )
  @PerActivity
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
