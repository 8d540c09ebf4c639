/*
 * Checks that the main screen shows figures from the seeded data and that each destination opens.
 * The inactive category's card is left out of the card count, and the streak recorded in init
 * shows as one day. After each destination, a back press returns to the main screen before the
 * next one is opened.
 */
package com.ralbefen.app

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.domain.usecase.SimpleStreakUseCase
import com.ralbefen.app.presentation.screen.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    init {
        seedCategory("Capitals", "France?", "Spain?", "Italy?")
        seedCategory("Off", "Hidden?", active = false)
        // One activity recorded today gives a streak of 1.
        SimpleStreakUseCase(SettingsRepository(appContext.getSharedPreferences("settings", Context.MODE_PRIVATE), appContext)).recordActivity()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun mainScreenShowsTheDatabaseCountsAndOpensEachDestination() {
        compose.waitForText("Floating Learning")
        // Only the three cards in the active category are counted.
        compose.waitForText("3 cards")
        compose.waitForText("1 days")
        // The overlay permission is not granted in this test, so its prompt is shown.
        compose.waitForText("Grant permission")

        compose.waitForText("Flashcards").performClick()
        compose.waitForText("Capitals")
        back()
        compose.waitForText("Statistics").performClick()
        compose.waitForText("Total flashcards")
        back()
        // Settings sits further down the screen, so it is scrolled into view before the click.
        compose.waitForText("Settings").performScrollTo().performClick()
        compose.waitForText("Appearance")
    }
}
