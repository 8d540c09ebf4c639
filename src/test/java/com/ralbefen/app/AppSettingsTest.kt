/*
 * Drives the main activity's settings screen through Compose test actions and checks what the
 * settings save and start. The theme part compares a drawn pixel before and after choosing Dark.
 * The language part picks Chinese and then English, each time having hostAppliesTheChosenLanguage
 * recreate the activity as the system would, and reads the saved values through a new
 * SettingsRepository. The battery part grants the exemption on the shadow PowerManager and pauses
 * and resumes the activity so that the screen reads it again. The support items are checked by the
 * intents they start.
 */
package com.ralbefen.app

import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.PowerManager
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import com.ralbefen.app.data.model.Language
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.presentation.screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * This is the file a new SettingsRepository is given to read what the screen saved; the getter
     * fetches it again at each use.
     */
    private val prefs get() = appContext.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** The colour of the screen's bottom left corner, below the settings. */
    private fun backgroundPixel(): Int {
        compose.waitForIdle()
        val root = compose.activity.window.decorView
        // The pixel at (2, height - 2) lies just inside the bottom-left corner, where only the
        // background is drawn.
        return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }.getPixel(2, root.height - 2)
    }

    private fun scrollTo(text: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    /**
     * Robolectric hands out each started intent once, so each call returns the next intent not yet
     * read.
     */
    private fun nextStartedIntent(): Intent = shadowOf(compose.activity).nextStartedActivity

    /** Plays Android's part: applies the language that LocaleManager holds to the app's resources, which recreates the screen. */
    private fun hostAppliesTheChosenLanguage() {
        // The tag is what the screen stored through LocaleManager. The "+" prefix adds it to the
        // current qualifiers instead of replacing them.
        val tag = appContext.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags()
        RuntimeEnvironment.setQualifiers("+$tag")
        compose.activityRule.scenario.recreate()
    }

    @Test
    fun themeLanguageBatteryAndSupportItemsWork() {
        compose.waitForText("Settings").performScrollTo().performClick()
        compose.waitForText("Appearance")
        val light = backgroundPixel()
        // Two Dark options exist: index 0, the first on the screen, is clicked here and changes
        // the background. Index 1 sets the card theme, which the DARK, DARK result checks.
        compose.onAllNodesWithText("Dark")[0].performClick()
        assertNotEquals(light, backgroundPixel())
        compose.onAllNodesWithText("Dark")[1].performScrollTo().performClick()

        scrollTo("Current language")
        compose.waitForText("Current language").performClick()
        assertEquals(listOf("🇬🇧 English", "🇨🇳 中文"), compose.languageOptions())
        compose.waitForText("🇨🇳 中文").performClick()
        hostAppliesTheChosenLanguage()
        scrollTo("当前语言")
        compose.waitForText("🇨🇳 中文")
        compose.waitForText("外观")
        // A new instance has only the preferences file, so the values it reads show what was
        // saved, not what the screen holds in memory.
        val kept = SettingsRepository(prefs, appContext)
        assertEquals(listOf("DARK", "DARK", "CHINESE"), listOf(kept.appTheme.value.name, kept.flashcardTheme.value.name, kept.appLocale.value.name))
        // Language.CHINESE.code must equal the tag string stored in LocaleManager.
        assertEquals(Language.CHINESE.code, appContext.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("浮动学习")
        compose.waitForText("设置").performScrollTo().performClick()
        scrollTo("当前语言")
        compose.waitForText("当前语言").performClick()
        compose.waitForText("🇬🇧 English").performClick()
        hostAppliesTheChosenLanguage()
        scrollTo("Current language")
        compose.waitForText("🇬🇧 English")

        scrollTo("Battery optimization is on")
        compose.waitForText("Disable optimization").performClick()
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, nextStartedIntent().action)
        shadowOf(appContext.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(appContext.packageName, true)
        // Going down to STARTED pauses the activity, and going back to RESUMED resumes it, as when
        // returning from the system screen; the new state must be shown after that.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.waitForText("Battery optimization is off")

        scrollTo("Rate the app")
        compose.waitForText("Support development").performClick()
        // The support item opens a dialog, and OK closes it before the next item is clicked.
        compose.waitForText("OK").performClick()
        compose.waitForText("Contact the developer").performClick()
        // Each contact item is checked only by the data string of the intent it starts.
        assertEquals("mailto:developer@mail.example", nextStartedIntent().dataString)
        compose.waitForText("Rate the app").performClick()
        assertEquals("market://details?id=com.ralbefen.app", nextStartedIntent().dataString)
    }
}
