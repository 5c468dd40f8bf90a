/*
 * Wires the main screen's dependency graph for Dagger. The abstract @Binds methods expose
 * MainActivity as the AppCompatActivity and route three fragment listener types to MainPresenter,
 * so the playing, paused and info fragments send their clicks to the presenter that drives the
 * view. Each @ContributesAndroidInjector method generates a fragment-scoped subcomponent that
 * installs that fragment's own module beneath this activity scope. The companion object holds the
 * concrete builders for the presenter and its permissions helper.
 */
package net.ixletor.artis.ui.main

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.support.v7.app.AppCompatActivity

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

import net.ixletor.artis.di.PerActivity
import net.ixletor.artis.di.PerFragment
import net.ixletor.artis.services.PhoneStateBus
import net.ixletor.artis.services.SessionStateBus
import net.ixletor.artis.services.TriggerBus
import net.ixletor.artis.ui.base.BaseActivityModule
import net.ixletor.artis.ui.main.fragments.NoHeadPhonesFragment
import net.ixletor.artis.ui.main.fragments.NoHeadPhonesFragmentModule
import net.ixletor.artis.ui.main.fragments.NotInArtisFragment
import net.ixletor.artis.ui.main.fragments.NotInArtisFragmentModule
import net.ixletor.artis.ui.main.fragments.paused.PausedFragment
import net.ixletor.artis.ui.main.fragments.paused.PausedFragmentListener
import net.ixletor.artis.ui.main.fragments.paused.PausedFragmentModule
import net.ixletor.artis.ui.main.fragments.playing.PlayingFragment
import net.ixletor.artis.ui.main.fragments.playing.PlayingFragmentListener
import net.ixletor.artis.ui.main.fragments.playing.PlayingFragmentModule
import net.ixletor.artis.ui.main.permissions.PermissionsInteractor
import net.ixletor.artis.ui.splash.fragments.info.InfoFragment
import net.ixletor.artis.ui.splash.fragments.info.InfoFragmentListener
import net.ixletor.artis.ui.splash.fragments.info.InfoFragmentModule

/**
 * Including BaseActivityModule merges its bindings into this same activity graph.
 */
@Module(includes = [BaseActivityModule::class])
abstract class MainActivityModule {

    /**
     * Binding the concrete activity to AppCompatActivity lets anything in this graph ask for the
     * base type and still receive this MainActivity.
     */
    @Binds
    @PerActivity
    abstract fun activity(mainActivity: MainActivity): AppCompatActivity

    @Binds
    @PerActivity
    abstract fun playingFragmentListener(mainPresenter: MainPresenter): PlayingFragmentListener

    @Binds
    @PerActivity
    abstract fun pausedFragmentListener(mainPresenter: MainPresenter): PausedFragmentListener


    /**
     * Generates a fragment-scoped injector whose graph adds PlayingFragmentModule on top of this
     * activity's bindings.
     */
    @PerFragment
    @ContributesAndroidInjector(modules = [PlayingFragmentModule::class])
    abstract fun playingFragmentInjector(): PlayingFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [PausedFragmentModule::class])
    abstract fun pausedFragmentInjector(): PausedFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [NotInArtisFragmentModule::class])
    abstract fun notInArtisFragmentInjector(): NotInArtisFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [NoHeadPhonesFragmentModule::class])
    abstract fun noHeadPhonesFragmentInjector(): NoHeadPhonesFragment

    /**
     * InfoFragment comes from the splash package but is injected here too; its listener is bound
     * to MainPresenter below.
     */
    @PerFragment
    @ContributesAndroidInjector(modules = [InfoFragmentModule::class])
    abstract fun infoFragmentInjector(): InfoFragment

    @Binds
    @PerActivity
    abstract fun infoFragmentListener(mainPresenter: MainPresenter): InfoFragmentListener

    @Module
    companion object {

        /**
         * MainActivity is passed as the presenter's MainContract.View, so it must implement that
         * interface for this to compile.
         */
        @PerActivity
        @Provides
        @JvmStatic
        fun provideMainPresenter
                    (view: MainActivity,
                     permissionsInteractor: PermissionsInteractor,
                     triggerBus: TriggerBus,
                     sessionStateBus: SessionStateBus,
                     phoneStateBus: PhoneStateBus,
                     sharedPreferences: SharedPreferences)
                : MainPresenter =
              MainPresenter(view,  permissionsInteractor, triggerBus, sessionStateBus,phoneStateBus, sharedPreferences)

        /**
         * This provider is unscoped, so each injection point gets a fresh PermissionsInteractor.
         */
        @Provides
        @JvmStatic
        fun providePermissionInteractor(context: Context, bluetoothAdapter: BluetoothAdapter) : PermissionsInteractor =
                PermissionsInteractor(context, bluetoothAdapter)
    }
}
