/*
 * Dagger module that binds DownloadFragment to Fragment under the name
 * "BaseFragmentModule.fragment", scoped @PerFragment, and includes BaseFragmentModule.
 */
package net.ixletor.artis.ui.splash.fragments.download

import android.support.v4.app.Fragment

import dagger.Binds
import dagger.Module

import javax.inject.Named

import net.ixletor.artis.di.PerFragment
import net.ixletor.artis.ui.base.BaseFragmentModule

@Module(includes = [(BaseFragmentModule::class)])
abstract class DownloadFragmentModule {

    @PerFragment
    @Binds
    @Named("BaseFragmentModule.fragment")
    abstract fun fragment(downloadFragment: DownloadFragment): Fragment
}
