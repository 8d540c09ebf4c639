/*
 * Drives onboarding: nextStep moves the WelcomeStep forward, and permission and folder states are
 * read back into the uiState flow. refreshPermissions runs at creation and after a folder is set,
 * and the screen can call it again. Entering BACKUP_CHECK starts a search for a backup, and a
 * successful restore moves on by itself. The flags written to SettingsRepository here are the
 * battery-ever-disabled, battery-skipped and onboarding-complete flags.
 */
package com.ralbefen.app.presentation.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbefen.app.data.backup.BackupInfo
import com.ralbefen.app.data.backup.RestoreResult
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.data.source.BackupPreferences
import com.ralbefen.app.domain.usecase.backup.GetBackupInfoUseCase
import com.ralbefen.app.domain.usecase.backup.RestoreBackupUseCase
import com.ralbefen.app.util.PermissionHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The onboarding steps, in order. */
enum class WelcomeStep { INTRODUCTION, PRIVACY, BACKUP_FOLDER, OVERLAY, BATTERY, BACKUP_CHECK, COMPLETED }

/**
 * Starts on INTRODUCTION with every permission flag false until refreshPermissions, run in init,
 * reads the real values.
 */
data class WelcomeUiState(
    val step: WelcomeStep = WelcomeStep.INTRODUCTION,
    val hasFolderConfigured: Boolean = false,
    val hasOverlayPermission: Boolean = false,
    val isBatteryOptimizationDisabled: Boolean = false,
    /** Null until the folder was searched for a backup. */
    val backupInfo: BackupInfo? = null,
    val isCheckingBackup: Boolean = false,
    val restoreResult: RestoreResult? = null
)

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val permissionHelper: PermissionHelper,
    private val settingsManager: SettingsRepository,
    private val backupPreferences: BackupPreferences,
    private val getBackupInfoUseCase: GetBackupInfoUseCase,
    private val restoreBackupUseCase: RestoreBackupUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(WelcomeUiState())
    val uiState: StateFlow<WelcomeUiState> = _uiState.asStateFlow()

    init {
        refreshPermissions()
    }

    /** Reads the folder, overlay and battery states again, e.g. back from a system screen. */
    fun refreshPermissions() {
        val batteryDisabled = permissionHelper.isBatteryOptimizationDisabled()
        // The flag is only ever set here, never cleared, so a learner who turns optimization back
        // on still counts as having disabled it once.
        if (batteryDisabled) settingsManager.hasBatteryOptimizationEverBeenDisabled = true
        _uiState.update {
            it.copy(
                hasFolderConfigured = backupPreferences.hasFolderConfigured,
                hasOverlayPermission = permissionHelper.hasOverlayPermission(),
                isBatteryOptimizationDisabled = batteryDisabled
            )
        }
    }

    fun nextStep() {
        // getOrElse holds the step at COMPLETED past the last entry: from BACKUP_CHECK, ordinal 5,
        // the next step is COMPLETED at 6; from COMPLETED, index 7 does not exist and falls back
        // to COMPLETED.
        val next = WelcomeStep.entries.getOrElse(_uiState.value.step.ordinal + 1) { WelcomeStep.COMPLETED }
        _uiState.update { it.copy(step = next) }
        // The backup search starts only when this method enters BACKUP_CHECK.
        if (next == WelcomeStep.BACKUP_CHECK) checkBackup()
    }

    fun setBackupFolder(uri: Uri) {
        backupPreferences.setFolderUri(uri)
        refreshPermissions()
    }

    fun overlayPermissionIntent(): Intent = permissionHelper.overlayPermissionIntent()
    fun batteryOptimizationIntent(): Intent = permissionHelper.batteryOptimizationIntent()

    /** The learner keeps battery optimization on; the main screen's battery dialog reads this. */
    fun skipBatteryOptimization() {
        settingsManager.isBatteryOptimizationSkipped = true
        nextStep()
    }

    private fun checkBackup() {
        // The flag is set before the coroutine starts, so the screen shows the search at once. It
        // is cleared in the same update that stores backupInfo.
        _uiState.update { it.copy(isCheckingBackup = true) }
        viewModelScope.launch {
            val info = getBackupInfoUseCase()
            _uiState.update { it.copy(isCheckingBackup = false, backupInfo = info) }
        }
    }

    fun restoreBackup() {
        viewModelScope.launch {
            val result = restoreBackupUseCase()
            _uiState.update { it.copy(restoreResult = result) }
            // A failed restore keeps the current step, with restoreResult holding the outcome; a
            // successful one advances by one step.
            if (result.success) nextStep()
        }
    }

    fun completeOnboarding() {
        // Only writes the flag; the step is changed only by nextStep.
        settingsManager.isOnboardingComplete = true
    }
}
