package com.ralbefen.app

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import com.ralbefen.app.data.backup.BackupData
import com.ralbefen.app.data.backup.StreakBackup
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.entity.FlashcardEntity
import com.ralbefen.app.presentation.screen.MainActivity
import com.ralbefen.app.presentation.screen.WelcomeActivity
import com.ralbefen.app.stubs.DirectoryDocumentsProvider
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val folder = File(appContext.filesDir, "backups")
    private val tree = DirectoryDocumentsProvider.install(folder)

    @get:Rule
    val compose = createAndroidComposeRule<WelcomeActivity>()

    private fun click(text: String) = compose.waitForText(text).performScrollTo().performClick()

    /** From the first step to the backup check, granting what each step asks for. */
    private fun stepsUpToTheBackupCheck() {
        compose.waitForText("Step 1 of 6 · Introduction")
        click("Choose language")
        assertEquals(listOf("🇬🇧 English", "🇨🇳 中文"), compose.languageOptions())
        compose.waitForText("🇬🇧 English").performClick()
        click("Continue")
        click("Select folder")
        answerPicker(compose.activity, Intent().setData(tree))
        compose.waitForText("Backup folder selected")
        click("Continue")
        click("Grant permission")
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(compose.activity).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.waitForText("Permission granted")
        click("Continue")
        click("Skip")
        compose.waitForText("Step 6 of 6 · Backup check")
    }

    /** The last step opens the main screen, and from then on the launcher goes straight there. */
    private fun finishAndRelaunch() {
        click("Start learning")
        assertEquals(MainActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component!!.className)
        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
        assertTrue(appContext.getSharedPreferences("settings", 0).getBoolean("battery_optimization_skipped", false))
    }

    @Test
    fun newUserRestoresTheBackupFoundInTheChosenFolder() {
        val backup = BackupData(
            createdAt = 1_700_000_000_000,
            categories = listOf(CategoryEntity(1, "Capitals", 0)),
            flashcards = listOf(FlashcardEntity(1, 1, "France?", "Paris", reviewCount = 2, correctCount = 2, createdAt = 0)),
            streak = StreakBackup(3, 5, System.currentTimeMillis())
        )
        File(folder, "backup_20231114_221320.json").writeText(Json.encodeToString(BackupData.serializer(), backup))
        stepsUpToTheBackupCheck()
        compose.waitForText("Backup found")
        compose.waitForText("Categories: 1")
        compose.waitForText("Flashcards: 1")
        click("Restore backup")
        compose.waitForText("All set!")
        assertEquals(backup.flashcards, allCards())
        assertEquals(5, appContext.getSharedPreferences("settings", 0).getInt("highest_streak", 0))
        finishAndRelaunch()
    }

    @Test
    fun newUserWithoutABackupStartsFresh() {
        stepsUpToTheBackupCheck()
        compose.waitForText("A fresh start")
        click("Start fresh")
        compose.waitForText("All set!")
        finishAndRelaunch()
    }
}
