/*
 * Lets the settings screen read and change app theme, flashcard theme and app language through
 * SettingsRepository's flows and setters. It also tracks whether battery optimisation is off,
 * using PermissionHelper.
 */
package com.ralbefen.app.presentation.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.ralbefen.app.data.model.AppTheme
import com.ralbefen.app.data.model.FlashcardTheme
import com.ralbefen.app.data.model.Language
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.util.PermissionHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@HiltViewModel
class AppSettingsViewModel @Inject constructor(
    private val settingsManager: SettingsRepository,
    private val permissionHelper: PermissionHelper
) : ViewModel() {
    val appTheme: StateFlow<AppTheme> = settingsManager.appTheme
    val flashcardTheme: StateFlow<FlashcardTheme> = settingsManager.flashcardTheme
    val appLocale: StateFlow<Language> = settingsManager.appLocale

    /**
     * Read once when the view model is created; it stays as it was until
     * refreshBatteryOptimization runs.
     */
    private val _isBatteryOptimizationDisabled = MutableStateFlow(permissionHelper.isBatteryOptimizationDisabled())
    val isBatteryOptimizationDisabled: StateFlow<Boolean> = _isBatteryOptimizationDisabled.asStateFlow()

    fun setAppTheme(theme: AppTheme) = settingsManager.setAppTheme(theme)
    fun setFlashcardTheme(theme: FlashcardTheme) = settingsManager.setFlashcardTheme(theme)
    fun setAppLocale(language: Language) = settingsManager.setAppLocale(language)

    /** Reads the battery state again, e.g. back from the system's dialog. */
    fun refreshBatteryOptimization() {
        val disabled = permissionHelper.isBatteryOptimizationDisabled()
        // The ever-disabled flag is only ever set to true here and never cleared, so turning
        // optimisation back on later does not undo it.
        if (disabled) settingsManager.hasBatteryOptimizationEverBeenDisabled = true
        _isBatteryOptimizationDisabled.value = disabled
    }

    fun batteryOptimizationIntent(): Intent = permissionHelper.batteryOptimizationIntent()
}
