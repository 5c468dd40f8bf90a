/*
 * Builds the Dagger graph when the process starts and exposes the dispatching injectors that
 * activities and services use to get their dependencies. onCreate creates the component, injects
 * the two injector fields, and then starts Crashlytics.
 */
package net.ixletor.artis

import android.app.Activity
import android.app.Service
import android.support.multidex.MultiDexApplication

import com.crashlytics.android.Crashlytics

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector

import io.fabric.sdk.android.Fabric

import javax.inject.Inject

/**
 * Custom Application Class to hold all the components needed by the application
 */
class ArtisApplication : MultiDexApplication(), HasActivityInjector, HasServiceInjector{
    /// Dependency Injection ///

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun onCreate() {
        super.onCreate()

        // Injection must finish before any activity or service asks for its injector, because the
        // lateinit fields throw until they are set.
        DaggerAppComponent
                .builder().create(this)
                .inject(this)

        Fabric.with(this, Crashlytics())
    }
}
