package net.ixletor.artis

import dagger.Component
import dagger.android.AndroidInjector

import javax.inject.Singleton

/**
 * Component interface to bridge all the modules specified.
 */
@Singleton
@Component(
        modules = [
            ApplicationModule::class
        ]
)
interface AppComponent: AndroidInjector<ArtisApplication> {

    /**
     * The builder's create(app) binds ArtisApplication into the graph, which supplies the Context
     * binding.
     */
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<ArtisApplication>()
}
