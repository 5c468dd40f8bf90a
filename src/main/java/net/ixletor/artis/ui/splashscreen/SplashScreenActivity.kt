/*
 * Opens SplashActivity and finishes at once, so this activity never stays on the back stack.
 */
package net.ixletor.artis.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import net.ixletor.artis.ui.splash.SplashActivity

/**
 * Launches [SplashActivity] and finishes immediately.
 */
class SplashScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, SplashActivity::class.java))
        // Finishing here means a back press in SplashActivity does not return to this empty
        // screen.
        finish()
    }
}
