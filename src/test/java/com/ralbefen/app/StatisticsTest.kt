package com.ralbefen.app

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.domain.usecase.SimpleStreakUseCase
import com.ralbefen.app.presentation.screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    init {
        seedCategory("Capitals", "France?", "Spain?")
        seedCategory("Maths", "1+1?")
        withDatabase {
            val (france, spain, sum) = flashcardDao().getAll()
            flashcardDao().update(france.copy(reviewCount = 3, correctCount = 2, incorrectCount = 1, intervalDays = 4))
            flashcardDao().update(spain.copy(reviewCount = 1, incorrectCount = 1))
            flashcardDao().update(sum.copy(reviewCount = 1, correctCount = 1, intervalDays = 1))
        }
        SimpleStreakUseCase(SettingsRepository(appContext.getSharedPreferences("settings", Context.MODE_PRIVATE), appContext)).recordActivity()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun attempts() = allCards().map { it.reviewCount }

    private fun confirm(button: String) {
        compose.waitForText(button).performClick()
        compose.waitForIdle()
    }

    @Test
    fun statisticsShowTheAnswersAndEachResetClearsWhatItNames() {
        compose.waitForText("Statistics").performScrollTo().performClick()
        listOf("1 days", "3", "1", "60%", "2 cards · 4 reviews · 50%", "1 cards · 1 reviews · 100%").forEach { compose.waitForText(it) }

        compose.waitForText("Capitals").performClick()
        compose.waitForText("3 reviews · 2 Correct · 67%")
        compose.onAllNodesWithContentDescription("Reset flashcard statistics")[0].performClick()
        confirm("Reset")
        waitFor { attempts() == listOf(0, 1, 1) }
        compose.onNodeWithContentDescription("Reset stats").performClick()
        confirm("Reset")
        waitFor { attempts() == listOf(0, 0, 1) }

        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithContentDescription("Reset all statistics").performClick()
        confirm("Reset all")
        waitFor { attempts() == listOf(0, 0, 0) }
        compose.waitForText("0 days")
        assertEquals(0, appContext.getSharedPreferences("settings", 0).getInt("highest_streak", -1))
    }
}
