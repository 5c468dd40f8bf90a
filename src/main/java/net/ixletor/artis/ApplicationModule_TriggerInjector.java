/*
 * Registers a subcomponent that injects TriggerService with bindings from TriggerServiceModule,
 * and binds its builder into the service-keyed map of injector factories. A dispatching service
 * injector looks up TriggerService.class there to build the subcomponent and inject a running
 * service.
 */
package net.ixletor.artis;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

import net.ixletor.artis.di.PerActivity;
import net.ixletor.artis.services.TriggerService;
import net.ixletor.artis.services.TriggerServiceModule;

@dagger.Module(subcomponents = ApplicationModule_TriggerInjector.TriggerServiceSubcomponent.class)
public abstract class ApplicationModule_TriggerInjector {
    private ApplicationModule_TriggerInjector() {
    }

    /**
     * Lookup goes by the service's exact runtime class, so this entry serves TriggerService itself
     * and not a subclass of it.
     */
    @Binds
    @IntoMap
    @ServiceKey(TriggerService.class)
    abstract AndroidInjector.Factory<? extends Service>
    bindAndroidInjectorFactory(TriggerServiceSubcomponent.Builder builder);

    @PerActivity
    @Subcomponent(modules = TriggerServiceModule.class)
    public interface TriggerServiceSubcomponent extends AndroidInjector<TriggerService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TriggerService> {
        }
    }
}
