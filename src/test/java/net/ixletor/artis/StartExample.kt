/*
 * One Robolectric test with native graphics that runs the launch path from start to end. It checks
 * that the launcher hands off to the splash and finishes, waits for downloads, and checks two
 * resource strings among the visible texts. It then renders the window at 1080 by 1920 and stops
 * the API server.
 */
package net.ixletor.artis

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import net.ixletor.artis.ui.splash.SplashActivity
import net.ixletor.artis.ui.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: launches the launcher activity as Android would, follows its intent to the splash,
 * does the system's part for what the app binds and starts, prints the texts on screen and saves a
 * screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        // This must run before any activity is built, so the API address, Bluetooth LE feature and
        // bound service are in place.
        val server = Host.hostSplash()

        val launcher = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Robolectric does not follow started intents, so the test takes the intent and builds the
        // next activity itself.
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)

        // The splash is built with the launcher's own intent, so it sees the same extras.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        // Polls for at most the default 10 seconds, idling the main looper between checks; on
        // timeout it throws "timed out".
        Host.idleUntil { splash.presenter.allDownloaded }
        val root = splash.window.decorView.rootView
        val texts = Host.visibleTexts(root)
        texts.forEach { println(it) }
        // containsAll ignores order and any extra texts.
        assertTrue(texts.containsAll(listOf(splash.getString(R.string.tickets_plattegrond), splash.getString(R.string.story_title))))

        // Exact measure specs give the window a fixed 1080 by 1920 size; layout must follow
        // measure before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so 100 only fills the required quality argument; the target folder must
        // already exist.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + File("target/start-screen.png").absolutePath)
        // Stops the server at once, without waiting for open exchanges.
        server.stop(0)
    }
}
