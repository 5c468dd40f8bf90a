/*
 * Dagger module that binds InfoFragment both as itself and as the Fragment named
 * "BaseFragmentModule.fragment". Each binding is scoped @PerFragment, and the module includes
 * BaseFragmentModule.
 */
package net.ixletor.artis.ui.splash.fragments.info

import android.support.v4.app.Fragment

import dagger.Binds
import dagger.Module

import javax.inject.Named

import net.ixletor.artis.di.PerFragment
import net.ixletor.artis.ui.base.BaseFragmentModule

@Module(includes = [(BaseFragmentModule::class)])
abstract class InfoFragmentModule {

    @PerFragment
    @Binds
    abstract fun infoFragment(infoFragment: InfoFragment): InfoFragment

    @PerFragment
    @Binds
    @Named("BaseFragmentModule.fragment")
    abstract fun fragment(infoFragment: InfoFragment): Fragment
}
