/*
 * Base for activities that Dagger injects at creation and that hand child fragments their
 * injector. Fragment transactions go through the injected FragmentManager.
 */
package net.ixletor.artis.ui.base

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import net.ixletor.artis.R

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity(), HasSupportFragmentInjector{

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var myFragmentManager : FragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so fields are set before the superclass restores
        // fragments that may call supportFragmentInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        // BaseFragment instances attached to this activity are injected through this.
        return  fragmentInjector
    }

    protected fun addFragment(@IdRes containerViewId : Int, fragment : Fragment){
        myFragmentManager.beginTransaction().add(containerViewId, fragment).commit()
    }

    protected fun replaceFragment(@IdRes containerViewId : Int, fragment : Fragment, id : String){
        try {
            // Allowing state loss lets the replace succeed after onSaveInstanceState, but it may
            // be lost on restore; any exception is printed, not rethrown.
            myFragmentManager.beginTransaction().replace(containerViewId, fragment, id).commitAllowingStateLoss()
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    protected fun addFragmentWithBackstack(@IdRes containerViewId: Int, fragment: Fragment){
        // Uses replace, and names the back stack entry with the container id's decimal text;
        // removeFragmentFromBackStack pops the newest entry, undoing it.
        myFragmentManager.beginTransaction().replace(containerViewId,fragment).addToBackStack(containerViewId.toString()).commit()
    }

    protected fun removeFragmentFromBackStack(){
        // Pops asynchronously, and does nothing when the back stack is empty.
        myFragmentManager.popBackStack()
    }

    /**
     * Opens the tickets page in a browser, for both screens' buy-tickets buttons.
     */
    fun openTicketsUrl() {
        val url = Uri.parse(getString(R.string.ticket_url))
        // Throws ActivityNotFoundException if no installed app handles a VIEW intent for this URI.
        startActivity(Intent(Intent.ACTION_VIEW, url))
    }
}
