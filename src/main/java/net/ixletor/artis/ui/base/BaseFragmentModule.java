package net.ixletor.artis.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import dagger.Provides;

import javax.inject.Named;

import net.ixletor.artis.di.PerFragment;

/**
 * Included by every fragment module, which binds its fragment under the name used here.
 */
@dagger.Module
public class BaseFragmentModule {

    @Provides
    @PerFragment
    FragmentManager childFragmentManager(@Named("BaseFragmentModule.fragment") Fragment fragment) {
        return fragment.getChildFragmentManager();
    }
}
