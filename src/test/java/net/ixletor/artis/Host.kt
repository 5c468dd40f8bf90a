package net.ixletor.artis

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.service.media.MediaBrowserService
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import net.ixletor.artis.services.ProloogPlayerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAlertDialog
import storiesapi.StoriesApiServer
import java.nio.file.Paths

/**
 * The host's part for the app under Robolectric: what Android and the device give the app.
 */
object Host {

    /** Starts the stories API stand-in from stubs/stories-api and points the app at it. */
    fun startStoriesApi(): HttpServer {
        val server = StoriesApiServer.start(Paths.get(System.getProperty("stories.api.folder")), 0)
        System.setProperty("artis.api.url", StoriesApiServer.baseUrl(server))
        return server
    }

    /** What the splash needs of its host: the stories API, Bluetooth LE and the prologue's service. */
    fun hostSplash(): HttpServer {
        val server = startStoriesApi()
        giveBluetoothLe()
        bindProloogPlayerService()
        return server
    }

    fun giveBluetoothLe(present: Boolean = true) {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, present)
    }

    /** Binds ProloogPlayerService as the system does, so a media browser connecting to it gets its binder. */
    fun bindProloogPlayerService(): ServiceController<ProloogPlayerService> {
        val controller = Robolectric.buildService(ProloogPlayerService::class.java).create()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, ProloogPlayerService::class.java),
                controller.get().onBind(Intent(MediaBrowserService.SERVICE_INTERFACE)))
        return controller
    }

    /** The device's answers for the story: permissions granted, Bluetooth on, headphones plugged in. */
    fun giveStoryDevice(headphones: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val wired = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()
        shadowOf(app.getSystemService(AudioManager::class.java)).setOutputDevices(if (headphones) listOf(wired) else emptyList())
    }

    /** Runs the main looper, letting background work go on, until the condition holds. */
    fun idleUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The message of the alert dialog shown last. */
    fun latestDialogMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message.toString()

    /** Clicks a button of the alert dialog shown last and runs what the click posts. */
    fun clickLatestDialog(button: Int) {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the views that show, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
