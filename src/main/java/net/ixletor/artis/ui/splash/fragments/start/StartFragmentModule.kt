/*
 * Dagger bindings that expose StartFragment under its own type and, named
 * "BaseFragmentModule.fragment", as a plain Fragment for the included base module, each per
 * fragment scope.
 */
package net.ixletor.artis.ui.splash.fragments.start

import android.support.v4.app.Fragment

import dagger.Binds
import dagger.Module

import javax.inject.Named

import net.ixletor.artis.di.PerFragment
import net.ixletor.artis.ui.base.BaseFragmentModule

@Module(includes = [BaseFragmentModule::class])
abstract class StartFragmentModule {

    @PerFragment
    @Binds
    @Named("BaseFragmentModule.fragment")
    abstract fun fragment(startFragment: StartFragment): Fragment

    @PerFragment
    @Binds
    abstract fun startFragment(startFragment: StartFragment): StartFragment
}
