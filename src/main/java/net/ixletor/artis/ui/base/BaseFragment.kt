/*
 * Base for fragments that Dagger injects on attach and that act as the injector source for their
 * own child fragments.
 */
package net.ixletor.artis.ui.base

import android.app.Activity
import android.content.Context
import android.os.Build
import android.support.v4.app.Fragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

abstract class BaseFragment : Fragment(), HasSupportFragmentInjector {

    @Inject
    lateinit var childFragmentInjector : DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var activityContext : Context

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        // Child fragments are injected from this, not from the hosting activity.
        return  childFragmentInjector
    }

    // Inject only once: the Activity overload handles API levels below 23, the Context overload the rest.
    override fun onAttach(activity : Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Injection precedes the super call, so injected fields are ready before later
            // lifecycle callbacks.
            AndroidSupportInjection.inject(this)
        }
        super.onAttach(activity)
    }

    override fun onAttach(context : Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this)
        }
        super.onAttach(context)
    }
}
