/*
 * Wires the splash screen's Dagger graph. It exposes SplashActivity as the AppCompatActivity and
 * provides one SplashPresenter per activity. That presenter is bound to all three fragment
 * listener interfaces, so the fragments report to the same object that drives the view. Each
 * splash fragment gets its own injector subcomponent with its own module.
 */
package net.ixletor.artis.ui.splash

import android.content.Context
import android.support.v7.app.AppCompatActivity

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

import net.ixletor.artis.data.api.ArtisApiService
import net.ixletor.artis.data.db.StoryDao
import net.ixletor.artis.di.PerActivity
import net.ixletor.artis.di.PerFragment
import net.ixletor.artis.ui.base.BaseActivityModule
import net.ixletor.artis.ui.splash.fragments.SplashFragmentListener
import net.ixletor.artis.ui.splash.fragments.download.DownloadFragment
import net.ixletor.artis.ui.splash.fragments.download.DownloadFragmentModule
import net.ixletor.artis.ui.splash.fragments.info.InfoFragment
import net.ixletor.artis.ui.splash.fragments.info.InfoFragmentListener
import net.ixletor.artis.ui.splash.fragments.info.InfoFragmentModule
import net.ixletor.artis.ui.splash.fragments.proloog.ProloogFragment
import net.ixletor.artis.ui.splash.fragments.proloog.ProloogFragmentModule
import net.ixletor.artis.ui.splash.fragments.start.StartFragment
import net.ixletor.artis.ui.splash.fragments.start.StartFragmentModule
import net.ixletor.artis.ui.splash.fragments.time.TimeFragment
import net.ixletor.artis.ui.splash.fragments.time.TimeFragmentListener
import net.ixletor.artis.ui.splash.fragments.time.TimeFragmentModule

/**
 * BaseActivityModule is included, so its bindings are available to this activity's graph.
 */
@Module(includes = arrayOf(BaseActivityModule::class))
abstract class SplashActivityModule {

    @PerActivity
    @Binds
    abstract fun activity(splashActivity: SplashActivity): AppCompatActivity

    /**
     * Because the presenter is provided at activity scope, this binding and the two below hand
     * every fragment the same presenter instance that SplashActivity holds.
     */
    @PerActivity
    @Binds
    abstract fun splashFragmentListener(splashPresenter: SplashPresenter): SplashFragmentListener

    @PerActivity
    @Binds
    abstract fun timeFragmentListener(splashPresenter: SplashPresenter): TimeFragmentListener

    @PerActivity
    @Binds
    abstract fun infoFragmentListener(splashPresenter: SplashPresenter): InfoFragmentListener

    /**
     * Each injector generates a subcomponent scoped to the fragment's lifetime, which is what
     * allows the fragment to be injected.
     */
    @PerFragment
    @ContributesAndroidInjector(modules = arrayOf(StartFragmentModule::class))
    abstract fun startFragmentInjector(): StartFragment

    @PerFragment
    @ContributesAndroidInjector(modules = arrayOf(DownloadFragmentModule::class))
    abstract fun downloadFragmentInjector(): DownloadFragment

    @PerFragment
    @ContributesAndroidInjector(modules = arrayOf(ProloogFragmentModule::class))
    abstract fun proloogFragmentInjector(): ProloogFragment

    @PerFragment
    @ContributesAndroidInjector(modules = arrayOf(InfoFragmentModule::class))
    abstract fun infoFragmentInjector(): InfoFragment

    @PerFragment
    @ContributesAndroidInjector(modules = arrayOf(TimeFragmentModule::class))
    abstract fun timeFragmentInjector(): TimeFragment

    @Module
    companion object {
        @PerActivity
        @Provides
        @JvmStatic
        fun provideSplashPresenter(view: SplashActivity,
                                   storyDao: StoryDao,
                                   artisApiService: ArtisApiService,
                                   context: Context): SplashPresenter {
            // The view passed in is the injected SplashActivity, so the presenter can call the
            // View methods directly.
            return SplashPresenter(view, storyDao, artisApiService, context)
        }
    }
}
