/*
 * Declares a Dagger module that exposes an activity's support FragmentManager for injection,
 * marked with the PerActivity annotation, and obtained from whatever AppCompatActivity the graph
 * supplies.
 */
package net.ixletor.artis.ui.base;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import dagger.Provides;

import net.ixletor.artis.di.PerActivity;

@dagger.Module
public abstract class BaseActivityModule {

    @Provides
    @PerActivity
    static FragmentManager activityFragmentManager(AppCompatActivity activity) {
        // Reads the manager from the activity; the activity must already be bound in the graph.
        return activity.getSupportFragmentManager();
    }
}
