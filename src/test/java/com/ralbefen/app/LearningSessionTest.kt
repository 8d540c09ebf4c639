/*
 * Plays a whole session through the UI: a 15 second custom interval, the countdown, a card
 * answered right in the overlay, stopping, and the restart after boot. init grants the overlay
 * permission and marks the demo as shown, so the session skips both prompts. Time is moved forward
 * with passTime, and the services the app starts are run explicitly. Each step waits on visible
 * text or a stored preference before the next one begins.
 */
package com.ralbefen.app

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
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
class LearningSessionTest {
    init {
        seedCategory("Capitals", "France?", "Spain?")
        ShadowSettings.setCanDrawOverlays(true)
        appContext.getSharedPreferences("settings", 0).edit().putBoolean("first_demo_shown", true).commit()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun sessionCountsDownShowsACardRecordsTheAnswerStopsAndRestartsAfterBoot() {
        compose.waitForText("Start learning").performClick()
        compose.waitForText("Custom (seconds)").performScrollTo().performClick()
        // The custom interval is the only text field, so it can be matched without a label.
        compose.onNode(hasSetTextAction()).performScrollTo().performTextInput("15")
        compose.waitForText("Start").performClick()
        runStartedService(TimerForegroundService::class.java)
        passTime(1000)
        // One second into a 15 second interval leaves 0:14.
        compose.waitForText("Next flashcard in 0:14")
        compose.waitForText("Active")

        // Moving far past the interval makes the next card due.
        passTime(60_000)
        runStartedService(OverlayService::class.java)
        waitFor { overlayWindow() != null }
        compose.tapInWindow(overlayWindow()!!, "Show answer")
        compose.tapInWindow(overlayWindow()!!, "Right")
        // The answer is recorded first, then the day's activity.
        waitFor { appContext.getSharedPreferences("settings", 0).getInt("current_streak", 0) == 1 }
        // Exactly one card has been reviewed, and that review was counted as right.
        assertEquals(1, allCards().single { it.reviewCount == 1 }.correctCount)
        runStartedService(TimerForegroundService::class.java)

        compose.waitForText("Stop learning").performClick()
        compose.waitForText("Inactive")

        // With learning marked active, the boot broadcast leads to the timer service being started
        // again.
        appContext.getSharedPreferences("settings", 0).edit().putBoolean("learning_active", true).commit()
        appContext.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(appContext.packageName))
        runStartedService(TimerForegroundService::class.java)
    }
}
