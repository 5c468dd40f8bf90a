/*
 * Checks what MainActivity does at start-up: it asks for location and then microphone permission
 * through its own dialogs and then the system, asks for Bluetooth to be switched on, and only then
 * starts TriggerService, showing PlayingFragment, or PausedFragment when progress is saved. Each
 * test prepares the device with Host.giveStoryDevice and then changes one permission or adapter
 * setting before launch. The answer helper plays the system's part by granting or denying on the
 * shadow application and calling onRequestPermissionsResult itself.
 */
package net.ixletor.artis.ui.main

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import net.ixletor.artis.Host
import net.ixletor.artis.R
import net.ixletor.artis.services.TriggerService
import net.ixletor.artis.ui.main.fragments.paused.PausedFragment
import net.ixletor.artis.ui.main.fragments.playing.PlayingFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both location permissions are requested together under request code 1; the microphone uses
     * code 2.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    /**
     * Permission dialogs are found by their fragment tag; the looper is idled after the click so
     * the resulting request is made.
     */
    private fun MainActivity.clickInDialog(tag: String, id: Int) {
        supportFragmentManager.findFragmentByTag(tag)!!.view!!.findViewById<View>(id).performClick()
        idle()
    }

    /** The user's answer to the system's permission request. */
    private fun MainActivity.answer(code: Int, permissions: Array<String>, grant: Boolean) {
        // Fails when the activity's last request was for other permissions than the ones being
        // answered.
        assertArrayEquals(permissions, shadowOf(this).lastRequestedPermission.requestedPermissions)
        if (grant) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        // One result per permission, all granted or all denied, matching the shadow application's
        // state set just above.
        onRequestPermissionsResult(code, permissions, IntArray(permissions.size) {
            if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        })
        idle()
    }

    @Test
    fun withEverythingAllowedTheStoryServiceStartsAndPlays() {
        Host.giveStoryDevice()
        val main = launch()
        val service = shadowOf(main).nextStartedService
        assertEquals(TriggerService::class.java.name, service.component!!.className)
        // START is true for a fresh run; with saved progress it is false, as the next test shows.
        assertTrue(service.getBooleanExtra("START", false))
        assertTrue(main.shown() is PlayingFragment)
    }

    @Test
    fun savedProgressOpensPausedAndStartsTheServiceWithoutStarting() {
        Host.giveStoryDevice()
        // commit() writes synchronously, so the saved trigger id is there before launch.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("LAST_TRIGGER_ID", 1).commit()
        val main = launch()
        assertEquals(false, shadowOf(main).nextStartedService.getBooleanExtra("START", true))
        assertTrue(main.shown() is PausedFragment)
    }

    @Test
    fun permissionDialogsAskTheSystemForLocationThenMicrophone() {
        Host.giveStoryDevice()
        shadowOf(app).denyPermissions(*location, Manifest.permission.RECORD_AUDIO)
        val main = launch()
        main.clickInDialog("location_dialog", R.id.tvAllowLocationButton)
        main.answer(1, location, grant = true)
        // Once location is granted its dialog is gone and the microphone dialog follows.
        assertNull(main.supportFragmentManager.findFragmentByTag("location_dialog"))

        main.clickInDialog("microphone_dialog", R.id.tvAllowMicrophoneButton)
        main.answer(2, arrayOf(Manifest.permission.RECORD_AUDIO), grant = true)
        assertNull(main.supportFragmentManager.findFragmentByTag("microphone_dialog"))
        assertEquals(TriggerService::class.java.name, shadowOf(main).nextStartedService.component!!.className)
    }

    @Test
    fun locationDeniedOnceAsksAgainThenOffersClosing() {
        Host.giveStoryDevice()
        shadowOf(app).denyPermissions(*location)
        // With a rationale to show, the activity treats the denial as not permanent, so it
        // explains and offers to ask again.
        location.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val main = launch()
        main.clickInDialog("location_dialog", R.id.tvAllowLocationButton)
        main.answer(1, location, grant = false)
        assertEquals(main.getString(R.string.location_denied), Host.latestDialogMessage())

        // Declining the explanation leads to a second dialog whose negative button finishes the
        // activity.
        Host.clickLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(main.getString(R.string.allow_location_permission_or_close_app), Host.latestDialogMessage())
        Host.clickLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(main.isFinishing)
    }

    @Test
    fun microphoneDeniedPermanentlyOpensTheAppSettings() {
        Host.giveStoryDevice()
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // Denied with no rationale to show is treated as a permanent denial, so the activity
        // offers the app settings instead of asking again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false)
        val main = launch()
        main.clickInDialog("microphone_dialog", R.id.tvAllowMicrophoneButton)
        main.answer(2, arrayOf(Manifest.permission.RECORD_AUDIO), grant = false)
        assertEquals(main.getString(R.string.microphone_denied_permanent), Host.latestDialogMessage())

        Host.clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent points at this app's own package.
        assertEquals("package:net.ixletor.artis", settings.dataString)
    }

    @Test
    fun bluetoothOffIsAskedToBeSwitchedOn() {
        Host.giveStoryDevice()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val main = launch()
        // With Bluetooth off, the enable request is started for a result and the service is held
        // back until it returns.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        assertNull(shadowOf(main).nextStartedService)

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The adapter is switched on first, so it reads as enabled when RESULT_OK arrives and the
        // service can start.
        shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        assertNotNull(shadowOf(main).nextStartedService)
    }
}
