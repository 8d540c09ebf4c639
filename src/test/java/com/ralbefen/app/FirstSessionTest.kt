/*
 * Covers the first run: the overlay permission prompt, the settings request it launches and the
 * demo card shown when the first session starts. The permission is granted in the shadow before
 * the settings reply is delivered, so the app finds it granted when control returns. The demo card
 * is operated inside the overlay window. The end state is a 60 second interval and the demo marked
 * as shown.
 */
package com.ralbefen.app

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.ralbefen.app.presentation.screen.MainActivity
import com.ralbefen.app.service.OverlayService
import com.ralbefen.app.service.TimerForegroundService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class FirstSessionTest {
    init {
        seedCategory("Capitals", "France?")
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theOverlayPermissionIsAskedForThenTheDemoCardOpensTheFirstSession() {
        compose.waitForText("Grant permission").performClick()
        compose.waitForText("Display over other apps")
        // onLast picks the dialog's button rather than the main screen's button with the same
        // text.
        compose.onAllNodesWithText("Grant permission").onLast().performClick()
        ShadowSettings.setCanDrawOverlays(true)
        // The launched request must target the system screen for the overlay permission.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, answerPicker(compose.activity, Intent()).action)

        compose.waitForText("Start learning").performClick()
        compose.waitForText("Start").performClick()
        // The overlay window only exists once the service that Start asked for has run.
        runStartedService(OverlayService::class.java)
        waitFor { overlayWindow() != null }
        compose.tapInWindow(overlayWindow()!!, "Show answer")
        compose.waitForInWindow(overlayWindow()!!, "Cards like this appear over other apps at the interval you chose.")
        compose.tapInWindow(overlayWindow()!!, "OK")
        runStartedService(TimerForegroundService::class.java)
        // The stored interval is 60 seconds and the demo is flagged as shown, and
        // LearningSessionTest sets that same flag to skip the demo.
        assertEquals(60, appContext.getSharedPreferences("settings", 0).getInt("learning_interval_seconds", 0))
        assertEquals(true, appContext.getSharedPreferences("settings", 0).getBoolean("first_demo_shown", false))
    }
}
