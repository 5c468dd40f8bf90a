/*
 * Dagger module that gives BaseFragmentModule the Fragment it needs, so it can provide this
 * fragment's child FragmentManager.
 */
package net.ixletor.artis.ui.main.fragments.playing

import android.support.v4.app.Fragment

import dagger.Binds
import dagger.Module

import javax.inject.Named

import net.ixletor.artis.di.PerFragment
import net.ixletor.artis.ui.base.BaseFragmentModule

@Module(includes = [BaseFragmentModule::class])
abstract class PlayingFragmentModule {

    /**
     * The name must match the one BaseFragmentModule asks for, or Dagger reports a missing
     * binding.
     */
    @PerFragment
    @Binds
    @Named("BaseFragmentModule.fragment")
    abstract fun fragment(playingFragment: PlayingFragment): Fragment
}
