/*
 * Dagger bindings that expose TimeFragment under its own type and, named
 * "BaseFragmentModule.fragment", as a plain Fragment for the included base module, each per
 * fragment scope.
 */
package net.ixletor.artis.ui.splash.fragments.time

import android.support.v4.app.Fragment

import dagger.Binds
import dagger.Module

import javax.inject.Named

import net.ixletor.artis.di.PerFragment
import net.ixletor.artis.ui.base.BaseFragmentModule

@Module(includes = [BaseFragmentModule::class])
abstract class TimeFragmentModule {

    @PerFragment
    @Binds
    @Named("BaseFragmentModule.fragment")
    abstract fun fragment(timeFragment: TimeFragment): Fragment

    @PerFragment
    @Binds
    abstract fun timeFragment(infoFragment: TimeFragment): TimeFragment
}
