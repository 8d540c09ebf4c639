/*
 * Keeps the overlay-permission status and the open or closed flags of two permission dialogs in
 * Compose state, and draws those dialogs from that state. rememberPermissionState builds one
 * PermissionState per application context. Screens flip its flags through the setters, and
 * PermissionDialogs composes each AlertDialog while its flag is true. Each dialog clears its own
 * flag before acting on a button. hasOverlayPermission is re-read only when refreshPermissionState
 * runs, for example after the user comes back from system settings.
 */
package com.ralbefen.app.presentation.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralbefen.app.R
import com.ralbefen.app.presentation.viewmodel.MainViewModel
import com.ralbefen.app.util.PermissionHelper

/** The overlay permission as the main screen last read it, and which permission dialog is open. */
class PermissionState(val permissionHelper: PermissionHelper) {
    /**
     * Read once when the state is built. Granting the permission in system settings leaves it
     * unchanged until refreshPermissionState asks the helper again.
     */
    var hasOverlayPermission by mutableStateOf(permissionHelper.hasOverlayPermission())
        private set
    /**
     * The private setters make every change go through setShowOverlayPermissionDialog and
     * setShowBatteryOptimizationDialog. Both flags start false, so no dialog shows until a caller
     * sets one.
     */
    var isOverlayPermissionDialogShown by mutableStateOf(false)
        private set
    var isBatteryOptimizationDialogShown by mutableStateOf(false)
        private set

    /**
     * Held as a () -> Unit value, so it can be passed directly where a callback is expected. Each
     * call queries the helper again, and readers recompose only if the result differs from the
     * stored value.
     */
    val refreshPermissionState: () -> Unit = { hasOverlayPermission = permissionHelper.hasOverlayPermission() }

    fun setShowOverlayPermissionDialog(show: Boolean) {
        isOverlayPermissionDialogShown = show
    }

    fun setShowBatteryOptimizationDialog(show: Boolean) {
        isBatteryOptimizationDialogShown = show
    }
}

@Composable
fun rememberPermissionState(): PermissionState {
    val context = LocalContext.current.applicationContext
    // Keyed on the application context, so recomposition reuses the same PermissionState and
    // helper. The helper gets the application context rather than the Activity.
    return remember(context) { PermissionState(PermissionHelper(context)) }
}

/** Asks for the overlay permission, or to turn battery optimization off, when the state says so. */
@Composable
fun PermissionDialogs(
    permissionState: PermissionState,
    onRequestOverlayPermission: () -> Unit,
    viewModel: MainViewModel = hiltViewModel()
) {
    // This context, not the helper's application context, is the one that starts the
    // battery-optimization intent below.
    val context = LocalContext.current
    // The two flags are independent. If both are true, both dialogs are composed, the battery one
    // after the overlay one.
    if (permissionState.isOverlayPermissionDialogShown) {
        // The confirm button closes the dialog before calling onRequestOverlayPermission, so the
        // dialog is already gone when the permission request starts.
        AlertDialog(
            onDismissRequest = { permissionState.setShowOverlayPermissionDialog(false) },
            title = { Text(stringResource(R.string.welcome_overlay_title)) },
            text = { Text(stringResource(R.string.welcome_overlay_description)) },
            confirmButton = {
                TextButton(onClick = {
                    permissionState.setShowOverlayPermissionDialog(false)
                    onRequestOverlayPermission()
                }) { Text(stringResource(R.string.learning_grant_permission)) }
            },
            dismissButton = {
                TextButton(onClick = { permissionState.setShowOverlayPermissionDialog(false) }) {
                    Text(stringResource(R.string.dialog_cancel))
                }
            }
        )
    }
    // Tapping outside the dialog only clears the flag. Only the skip button also reports to the
    // view model through skipBatteryOptimization.
    if (permissionState.isBatteryOptimizationDialogShown) {
        AlertDialog(
            onDismissRequest = { permissionState.setShowBatteryOptimizationDialog(false) },
            title = { Text(stringResource(R.string.welcome_battery_title)) },
            text = { Text(stringResource(R.string.welcome_battery_explanation)) },
            confirmButton = {
                TextButton(onClick = {
                    permissionState.setShowBatteryOptimizationDialog(false)
                    context.startActivity(permissionState.permissionHelper.batteryOptimizationIntent())
                }) { Text(stringResource(R.string.welcome_battery_button_disable)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    permissionState.setShowBatteryOptimizationDialog(false)
                    viewModel.skipBatteryOptimization()
                }) { Text(stringResource(R.string.welcome_battery_button_skip)) }
            }
        )
    }
}
