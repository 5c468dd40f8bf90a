/*
 * Registers a subcomponent that injects SplashActivity, using SplashActivityModule for its
 * bindings. Its builder is bound into the activity-keyed map of injector factories, which an
 * activity dispatching injector looks up by class to inject a splash activity.
 */
package net.ixletor.artis;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.ixletor.artis.di.PerActivity;
import net.ixletor.artis.ui.splash.SplashActivity;
import net.ixletor.artis.ui.splash.SplashActivityModule;

@dagger.Module(subcomponents = ApplicationModule_SplashActivityInjector.SplashActivitySubcomponent.class)
public abstract class ApplicationModule_SplashActivityInjector {
    private ApplicationModule_SplashActivityInjector() {
    }

    /**
     * The map key is SplashActivity.class, so only that activity class finds this builder; a
     * second binding with the same key would be a duplicate map entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(SplashActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

    @PerActivity
    @Subcomponent(modules = SplashActivityModule.class)
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
