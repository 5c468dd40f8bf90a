/*
 * Dagger module that binds ProloogFragment both as itself and as the Fragment named
 * "BaseFragmentModule.fragment". Each binding is scoped @PerFragment, and the module includes
 * BaseFragmentModule.
 */
package net.ixletor.artis.ui.splash.fragments.proloog

import android.support.v4.app.Fragment

import dagger.Binds
import dagger.Module

import javax.inject.Named

import net.ixletor.artis.di.PerFragment
import net.ixletor.artis.ui.base.BaseFragmentModule

@Module(includes = [(BaseFragmentModule::class)])
abstract class ProloogFragmentModule {

    @PerFragment
    @Binds
    abstract fun proloogFragment(proloogFragment: ProloogFragment): ProloogFragment

    @PerFragment
    @Binds
    @Named("BaseFragmentModule.fragment")
    abstract fun fragment(proloogFragment: ProloogFragment): Fragment
}
