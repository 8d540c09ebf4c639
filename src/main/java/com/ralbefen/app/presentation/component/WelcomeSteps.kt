/*
 * Builds each card of the welcome flow as a thin wrapper around WelcomeStepCard, which receives a
 * title, a content block, a primary button and sometimes a secondary button. Most steps are
 * stateless: flags passed in by the caller, such as whether a permission is granted, choose the
 * text, the status indicator and which callback the primary button runs. The caller must recompose
 * a step with the updated flag after a request succeeds, or the user stays on the request button.
 * Only IntroductionStep keeps local state, a dialog flag, and talks to a view model to persist the
 * chosen language before moving on.
 */
package com.ralbefen.app.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralbefen.app.R
import com.ralbefen.app.data.backup.BackupInfo
import com.ralbefen.app.data.model.Language
import com.ralbefen.app.presentation.component.welcome.WelcomeLanguageSelectionDialog
import com.ralbefen.app.presentation.viewmodel.AppSettingsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Introduction step content with language selection.
 * Shows app info and allows user to select display language.
 *
 * The selected language is saved through AppSettingsViewModel.
 */
@Composable
fun IntroductionStep(
    onNext: () -> Unit,
    onLanguageSelected: ((Language) -> Unit)? = null
) {
    // The view model is obtained here rather than passed in, so this step reads and writes the app
    // locale itself; the caller only hears about the choice through the optional callback.
    val settingsViewModel: AppSettingsViewModel = hiltViewModel()
    // collectAsState with no initial value needs a StateFlow, so currentLocale always has a value
    // and a locale change recomposes both the secondary button text and the dialog.
    val currentLocale by settingsViewModel.appLocale.collectAsState()
    // Plain remember keeps the dialog flag across recompositions but not across activity
    // recreation, so the dialog closes on a configuration change.
    var showLanguageDialog by remember { mutableStateOf(false) }

    // Both buttons only open the dialog and neither calls onNext, so picking a language in the
    // dialog is the only way forward from this step; dismissing leaves the user here.
    WelcomeStepCard(
        title = stringResource(id = R.string.welcome_intro_title),
        content = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 24dp bottom padding separates the description from the card's buttons.
                Text(
                    text = stringResource(id = R.string.welcome_intro_description),
                    modifier = Modifier.padding(bottom = 24.dp),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        },
        buttonText = stringResource(id = R.string.welcome_intro_button),
        onButton = { showLanguageDialog = true },
        showIcon = true,
        // Secondary button shows the current language and also opens the dialog
        secondaryButtonText = "\uD83C\uDF10 ${currentLocale.flagEmoji} ${currentLocale.displayName}",
        onSecondaryButton = { showLanguageDialog = true }
    )

    // Language selection dialog - shows immediately when button is clicked
    if (showLanguageDialog) {
        // The steps run in a fixed order: persist the locale, notify the optional parent callback,
        // hide the dialog, then advance. onNext runs for any selection, including the language
        // that was already current.
        WelcomeLanguageSelectionDialog(
            currentLanguage = currentLocale,
            onLanguageSelected = { language ->
                // Persist the language immediately via the ViewModel
                settingsViewModel.setAppLocale(language)
                // Notify parent callback if provided
                onLanguageSelected?.invoke(language)
                showLanguageDialog = false
                // Navigate to the next step
                onNext()
            },
            onDismiss = { showLanguageDialog = false }
        )
    }
}

/**
 * Privacy & Offline step content.
 * Explains app is offline-first and all data stays on device.
 */
@Composable
fun PrivacyOfflineStep(onNext: () -> Unit) {
    // One button that simply advances; no flag changes the card.
    WelcomeStepCard(
        title = stringResource(id = R.string.welcome_privacy_title),
        content = {
            Text(
                text = stringResource(id = R.string.welcome_privacy_description),
                style = MaterialTheme.typography.bodyLarge
            )
        },
        buttonText = stringResource(id = R.string.welcome_privacy_button),
        onButton = onNext,
        showIcon = true
    )
}

/**
 * Backup folder step content.
 * Asks the user to select a backup folder.
 */
@Composable
fun BackupFolderStep(
    hasFolderConfigured: Boolean,
    onRequestFolderSelection: () -> Unit,
    onNext: () -> Unit
) {
    // hasFolderConfigured drives three things at once: the status indicator, the button label and
    // the button action. With false the button reads select and calls onRequestFolderSelection.
    // Only after the caller passes true does the same button read continue and call onNext.
    WelcomeStepCard(
        title = stringResource(id = R.string.welcome_backup_title),
        content = {
            Column {
                // The description sits first, with 16dp below it before the benefits heading.
                Text(
                    text = stringResource(id = R.string.welcome_backup_description),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.bodyLarge
                )

                Text(
                    text = stringResource(id = R.string.welcome_backup_benefits_title),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.titleMedium
                )

                // The list is built inside the content lambda because stringResource must be
                // called from a composable; the four fixed resources render in this order.
                val benefits = listOf(
                    stringResource(id = R.string.welcome_backup_benefit_1),
                    stringResource(id = R.string.welcome_backup_benefit_2),
                    stringResource(id = R.string.welcome_backup_benefit_3),
                    stringResource(id = R.string.welcome_backup_benefit_4)
                )

                benefits.forEach { benefit ->
                    Text(
                        text = benefit,
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // Keeps the status indicator 16dp below the last benefit line.
                Spacer(modifier = Modifier.height(16.dp))

                // Shows the granted or required text depending on the same flag that picks the
                // button action below.
                PermissionStatusIndicator(
                    isGranted = hasFolderConfigured,
                    grantedText = stringResource(id = R.string.welcome_backup_granted),
                    requiredText = stringResource(id = R.string.welcome_backup_required)
                )
            }
        },
        buttonText = if (hasFolderConfigured) {
            stringResource(id = R.string.welcome_backup_button_continue)
        } else {
            stringResource(id = R.string.welcome_backup_button_select)
        },
        onButton = if (hasFolderConfigured) onNext else onRequestFolderSelection,
        showIcon = true
    )
}

/**
 * Overlay permission step content.
 * Asks for the overlay permission.
 */
@Composable
fun OverlayPermissionStep(
    hasPermission: Boolean,
    onRequestPermission: () -> Unit,
    onNext: () -> Unit
) {
    // Follows the same pattern as BackupFolderStep: hasPermission picks the indicator text, the
    // label and whether the button requests the permission or advances.
    WelcomeStepCard(
        title = stringResource(id = R.string.welcome_overlay_title),
        content = {
            Column {
                Text(
                    text = stringResource(id = R.string.welcome_overlay_description),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.bodyLarge
                )

                // The caller must re-check the permission and pass the new hasPermission, since
                // this card cannot observe the grant itself.
                PermissionStatusIndicator(
                    isGranted = hasPermission,
                    grantedText = stringResource(id = R.string.welcome_overlay_granted),
                    requiredText = stringResource(id = R.string.welcome_overlay_required)
                )
            }
        },
        buttonText = if (hasPermission) {
            stringResource(id = R.string.welcome_overlay_button_continue)
        } else {
            stringResource(id = R.string.welcome_overlay_button_grant)
        },
        onButton = if (hasPermission) onNext else onRequestPermission,
        showIcon = true
    )
}

/**
 * Battery optimization step content.
 * Asks to disable battery optimization.
 */
@Composable
fun BatteryOptimizationStep(
    isBatteryOptimizationDisabled: Boolean,
    onRequestDisable: () -> Unit,
    onSkip: () -> Unit,
    onNext: () -> Unit
) {
    // Two different cards share one title. When optimization is already disabled, the user sees
    // the description and a single continue button. Otherwise they see the explanation, a disable
    // button calling onRequestDisable and a skip button calling onSkip. Keeping onSkip apart from
    // onNext lets the caller tell a skip from a completed step.
    if (isBatteryOptimizationDisabled) {
        WelcomeStepCard(
            title = stringResource(id = R.string.welcome_battery_title),
            content = {
                Text(
                    text = stringResource(id = R.string.welcome_battery_description),
                    style = MaterialTheme.typography.bodyLarge
                )
            },
            buttonText = stringResource(id = R.string.welcome_battery_button_continue),
            onButton = onNext,
            showIcon = true
        )
    } else {
        WelcomeStepCard(
            title = stringResource(id = R.string.welcome_battery_title),
            content = {
                Text(
                    text = stringResource(id = R.string.welcome_battery_explanation),
                    style = MaterialTheme.typography.bodyLarge
                )
            },
            buttonText = stringResource(id = R.string.welcome_battery_button_disable),
            onButton = onRequestDisable,
            showIcon = true,
            secondaryButtonText = stringResource(id = R.string.welcome_battery_button_skip),
            onSecondaryButton = onSkip
        )
    }
}

/**
 * Backup check step content.
 * Shows whether a backup was found and offers to restore it or start fresh.
 */
@Composable
fun BackupCheckStep(
    hasBackup: Boolean,
    backupInfo: BackupInfo,
    onRestore: () -> Unit,
    onSkip: () -> Unit
) {
    // hasBackup selects the title, the content, both button labels and both actions. backupInfo
    // must be supplied even when hasBackup is false, though only the true branch reads it.
    WelcomeStepCard(
        title = if (hasBackup) {
            stringResource(id = R.string.welcome_backup_check_found_title)
        } else {
            stringResource(id = R.string.welcome_backup_check_fresh_title)
        },
        content = {
            Column {
                if (hasBackup) {
                    // The color is a fixed ARGB constant rather than a theme color, so it does not
                    // change with the MaterialTheme in use.
                    Text(
                        text = stringResource(id = R.string.welcome_backup_check_found_description),
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = MaterialTheme.typography.bodyLarge,
                        color = Color(0xFF4CAF50),
                        fontWeight = FontWeight.Bold
                    )

                    Text(
                        text = stringResource(id = R.string.welcome_backup_check_details_title),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.titleMedium
                    )

                    // Date(Long) treats createdAt as milliseconds since the epoch. The pattern is
                    // formatted with the JVM default locale and time zone, not with the locale
                    // chosen in IntroductionStep, and a new formatter is created on each
                    // recomposition.
                    val createdDate = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                        .format(Date(backupInfo.createdAt))

                    // The formatted date is passed as the format argument of the string resource.
                    Text(
                        text = stringResource(
                            id = R.string.welcome_backup_check_created,
                            createdDate
                        ),
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // The category count is passed as a format argument, so the resource must
                    // expect a number at that position.
                    Text(
                        text = stringResource(
                            id = R.string.welcome_backup_check_categories,
                            backupInfo.categoryCount
                        ),
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // Same as the category line, with 16dp below to set the closing question
                    // apart.
                    Text(
                        text = stringResource(
                            id = R.string.welcome_backup_check_flashcards,
                            backupInfo.flashcardCount
                        ),
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // The question leads into the two buttons: restore, or start fresh.
                    Text(
                        text = stringResource(id = R.string.welcome_backup_check_question),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyLarge
                    )
                } else {
                    // Without a backup, only this description shows, and the card offers a single
                    // fresh-start button.
                    Text(
                        text = stringResource(id = R.string.welcome_backup_check_fresh_description),
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        },
        buttonText = if (hasBackup) {
            // The fresh-start label appears either as the primary button with no backup or as the
            // secondary button with a backup, and both paths call onSkip. The secondary button and
            // its action are null together when there is no backup.
            stringResource(id = R.string.welcome_backup_check_button_restore)
        } else {
            stringResource(id = R.string.welcome_backup_check_button_fresh)
        },
        onButton = if (hasBackup) onRestore else onSkip,
        showIcon = true,
        secondaryButtonText = if (hasBackup) {
            stringResource(id = R.string.welcome_backup_check_button_fresh)
        } else null,
        onSecondaryButton = if (hasBackup) onSkip else null
    )
}

/**
 * Completed step content.
 * Final step of the welcome flow.
 */
@Composable
fun CompletedStep(onEnterApp: () -> Unit) {
    // The last card has one button, which hands control to onEnterApp.
    WelcomeStepCard(
        title = stringResource(id = R.string.welcome_completed_title),
        content = {
            Text(
                text = stringResource(id = R.string.welcome_completed_description),
                style = MaterialTheme.typography.bodyLarge
            )
        },
        buttonText = stringResource(id = R.string.welcome_completed_button),
        onButton = onEnterApp,
        showIcon = true
    )
}
