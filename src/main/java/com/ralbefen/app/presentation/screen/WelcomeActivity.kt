/*
 * Acts as the entry activity: a saved onboarding flag sends the user straight on to MainActivity,
 * otherwise it shows a step-by-step first-run flow driven by WelcomeViewModel. The composable
 * renders whichever WelcomeStep the view model holds. Each step's buttons call back into the view
 * model to advance, pick a backup folder, open system permission screens or restore a backup.
 * Permission state is re-read on every resume so returning from system settings updates the
 * current step. The last step marks onboarding complete and then leaves for MainActivity.
 */
package com.ralbefen.app.presentation.screen

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.ralbefen.app.R
import com.ralbefen.app.data.backup.BackupInfo
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.presentation.component.BackupCheckStep
import com.ralbefen.app.presentation.component.BackupFolderStep
import com.ralbefen.app.presentation.component.BatteryOptimizationStep
import com.ralbefen.app.presentation.component.CompletedStep
import com.ralbefen.app.presentation.component.IntroductionStep
import com.ralbefen.app.presentation.component.OverlayPermissionStep
import com.ralbefen.app.presentation.component.PrivacyOfflineStep
import com.ralbefen.app.presentation.theme.FloatingLearningTheme
import com.ralbefen.app.presentation.viewmodel.WelcomeStep
import com.ralbefen.app.presentation.viewmodel.WelcomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The launcher: the first-run steps, or straight on to MainActivity once they are done. */
@AndroidEntryPoint(ComponentActivity::class)
class WelcomeActivity : Hilt_WelcomeActivity() {
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var settingsManager: SettingsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read before any content is set, so a returning user never sees the welcome
        // UI.
        if (sharedPreferences.getBoolean(SettingsRepository.KEY_ONBOARDING_COMPLETE, false)) {
            openMainActivity()
            return
        }
        setContent {
            // The theme follows settingsManager.appTheme as a collected state, so a theme change
            // recomposes the flow.
            FloatingLearningTheme(theme = settingsManager.appTheme.collectAsState().value) {
                WelcomeScreen(onFinished = ::openMainActivity)
            }
        }
    }

    /**
     * finish() removes this activity, so Back from MainActivity does not return to the welcome
     * flow.
     */
    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}

@Composable
private fun WelcomeScreen(onFinished: () -> Unit, viewModel: WelcomeViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Runs on every resume, including after the user comes back from the overlay or battery
    // settings opened below.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.refreshPermissions() }
    // A cancelled folder picker yields a null Uri, which is ignored and leaves the folder unset.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri: Uri? ->
        uri?.let(viewModel::setBackupFolder)
    }
    // The label at index i belongs to the step whose ordinal is i, so this order must follow
    // WelcomeStep's declaration order.
    val progressLabels = listOf(
        R.string.welcome_progress_introduction, R.string.welcome_progress_privacy, R.string.welcome_progress_backup_folder,
        R.string.welcome_progress_overlay, R.string.welcome_progress_battery, R.string.welcome_progress_backup_check
    )
    val index = state.step.ordinal
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Steps with an ordinal at or past the label count get no progress header. For ordinal 2
        // the text reads step 3 of 6 and the bar shows (2 + 1) / 6 = 0.5.
        if (index < progressLabels.size) {
            Text(stringResource(R.string.welcome_progress_title), style = MaterialTheme.typography.labelLarge)
            Text(stringResource(R.string.welcome_progress_step, index + 1, progressLabels.size) + " · " + stringResource(progressLabels[index]))
            LinearProgressIndicator(progress = { (index + 1f) / progressLabels.size }, modifier = Modifier.fillMaxWidth())
        }
        when (state.step) {
            WelcomeStep.INTRODUCTION -> IntroductionStep(onNext = viewModel::nextStep)
            WelcomeStep.PRIVACY -> PrivacyOfflineStep(onNext = viewModel::nextStep)
            WelcomeStep.BACKUP_FOLDER -> BackupFolderStep(
                hasFolderConfigured = state.hasFolderConfigured,
                onRequestFolderSelection = { folderPicker.launch(null) },
                onNext = viewModel::nextStep
            )
            WelcomeStep.OVERLAY -> OverlayPermissionStep(
                hasPermission = state.hasOverlayPermission,
                onRequestPermission = { context.startActivity(viewModel.overlayPermissionIntent()) },
                onNext = viewModel::nextStep
            )
            WelcomeStep.BATTERY -> BatteryOptimizationStep(
                isBatteryOptimizationDisabled = state.isBatteryOptimizationDisabled,
                onRequestDisable = { context.startActivity(viewModel.batteryOptimizationIntent()) },
                onSkip = viewModel::skipBatteryOptimization,
                onNext = viewModel::nextStep
            )
            // Nothing is drawn for this step while the backup check runs; a missing backupInfo
            // becomes a default BackupInfo with hasBackup false.
            WelcomeStep.BACKUP_CHECK -> if (!state.isCheckingBackup) {
                BackupCheckStep(
                    hasBackup = state.backupInfo != null,
                    backupInfo = state.backupInfo ?: BackupInfo(),
                    onRestore = viewModel::restoreBackup,
                    onSkip = viewModel::nextStep
                )
                // A restore error is shown under the step, and the user stays on this step.
                state.restoreResult?.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
            // Onboarding is marked complete before leaving, so the next launch takes the early
            // exit in onCreate.
            WelcomeStep.COMPLETED -> CompletedStep(onEnterApp = {
                viewModel.completeOnboarding()
                onFinished()
            })
        }
    }
}
