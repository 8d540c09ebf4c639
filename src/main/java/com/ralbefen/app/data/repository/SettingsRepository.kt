package com.ralbefen.app.data.repository

import android.app.LocaleManager
import android.content.Context
import android.content.SharedPreferences
import android.os.LocaleList
import androidx.core.content.edit
import com.ralbefen.app.data.backup.StreakBackup
import com.ralbefen.app.data.model.AppTheme
import com.ralbefen.app.data.model.FlashcardTheme
import com.ralbefen.app.data.model.Language
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/** The user's settings and the app's own flags, kept in the shared settings file. */
@Singleton
class SettingsRepository @Inject constructor(
    private val prefs: SharedPreferences,
    @ApplicationContext private val context: Context
) {
    private val _appTheme = MutableStateFlow(enumValue(KEY_APP_THEME, AppTheme.SYSTEM))
    val appTheme: StateFlow<AppTheme> = _appTheme.asStateFlow()

    private val _flashcardTheme = MutableStateFlow(enumValue(KEY_FLASHCARD_THEME, FlashcardTheme.DEFAULT))
    val flashcardTheme: StateFlow<FlashcardTheme> = _flashcardTheme.asStateFlow()

    private val _appLocale = MutableStateFlow(Language.fromCode(prefs.getString(KEY_LANGUAGE, null)))
    val appLocale: StateFlow<Language> = _appLocale.asStateFlow()

    fun setAppTheme(theme: AppTheme) {
        prefs.edit { putString(KEY_APP_THEME, theme.name) }
        _appTheme.value = theme
    }

    fun setFlashcardTheme(theme: FlashcardTheme) {
        prefs.edit { putString(KEY_FLASHCARD_THEME, theme.name) }
        _flashcardTheme.value = theme
    }

    fun setAppLocale(language: Language) {
        prefs.edit { putString(KEY_LANGUAGE, language.code) }
        _appLocale.value = language
        applyLocale()
    }

    /** Hands the kept language to the system, which applies it to the app's resources. */
    fun applyLocale() {
        context.getSystemService(LocaleManager::class.java)?.applicationLocales =
            LocaleList.forLanguageTags(appLocale.value.code)
    }

    /** Seconds between two flashcards. */
    var learningInterval: Int
        get() = prefs.getInt(KEY_INTERVAL, DEFAULT_INTERVAL_SECONDS)
        set(value) = prefs.edit { putInt(KEY_INTERVAL, value) }

    /** Whether a learning session runs; read after a reboot to start it again. */
    var isLearningActive: Boolean
        get() = prefs.getBoolean(KEY_LEARNING_ACTIVE, false)
        set(value) = prefs.edit { putBoolean(KEY_LEARNING_ACTIVE, value) }

    var isBatteryOptimizationSkipped: Boolean
        get() = prefs.getBoolean(KEY_BATTERY_SKIPPED, false)
        set(value) = prefs.edit { putBoolean(KEY_BATTERY_SKIPPED, value) }

    var hasBatteryOptimizationEverBeenDisabled: Boolean
        get() = prefs.getBoolean(KEY_BATTERY_EVER_DISABLED, false)
        set(value) = prefs.edit { putBoolean(KEY_BATTERY_EVER_DISABLED, value) }

    var isOnboardingComplete: Boolean
        get() = prefs.getBoolean(KEY_ONBOARDING_COMPLETE, false)
        set(value) = prefs.edit { putBoolean(KEY_ONBOARDING_COMPLETE, value) }

    var isFirstDemoShown: Boolean
        get() = prefs.getBoolean(KEY_FIRST_DEMO_SHOWN, false)
        set(value) = prefs.edit { putBoolean(KEY_FIRST_DEMO_SHOWN, value) }

    /** The streak as last recorded; SimpleStreakUseCase applies the day rules. */
    var streak: StreakBackup
        get() = StreakBackup(prefs.getInt(KEY_STREAK, 0), prefs.getInt(KEY_HIGHEST_STREAK, 0), prefs.getLong(KEY_LAST_ACTIVITY, 0L))
        set(value) = prefs.edit {
            putInt(KEY_STREAK, value.currentStreak)
            putInt(KEY_HIGHEST_STREAK, value.highestStreak)
            putLong(KEY_LAST_ACTIVITY, value.lastActivityTimestamp)
        }

    private inline fun <reified T : Enum<T>> enumValue(key: String, default: T): T =
        prefs.getString(key, null)?.let { name -> enumValues<T>().firstOrNull { it.name == name } } ?: default

    companion object {
        const val DEFAULT_INTERVAL_SECONDS = 300
        const val KEY_ONBOARDING_COMPLETE = "onboarding_complete"
        private const val KEY_APP_THEME = "app_theme"
        private const val KEY_FLASHCARD_THEME = "flashcard_theme"
        private const val KEY_LANGUAGE = "app_language"
        private const val KEY_INTERVAL = "learning_interval_seconds"
        private const val KEY_LEARNING_ACTIVE = "learning_active"
        private const val KEY_BATTERY_SKIPPED = "battery_optimization_skipped"
        private const val KEY_BATTERY_EVER_DISABLED = "battery_optimization_ever_disabled"
        private const val KEY_FIRST_DEMO_SHOWN = "first_demo_shown"
        private const val KEY_STREAK = "current_streak"
        private const val KEY_HIGHEST_STREAK = "highest_streak"
        private const val KEY_LAST_ACTIVITY = "last_activity"
    }
}
