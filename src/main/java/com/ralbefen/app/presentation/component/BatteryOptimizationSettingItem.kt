/*
 * Shows whether battery optimization is disabled, reading the view model's state flow. While it is
 * still enabled, a button launches the intent the view model supplies. The user changes the
 * setting on a system screen, so the state is read again on every resume, and coming back from
 * that screen updates the indicator.
 */
package com.ralbefen.app.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.ralbefen.app.R
import com.ralbefen.app.presentation.viewmodel.AppSettingsViewModel

/** Whether battery optimization is off, and a button that asks the system to turn it off. */
@Composable
fun BatteryOptimizationSettingItem(viewModel: AppSettingsViewModel) {
    val disabled by viewModel.isBatteryOptimizationDisabled.collectAsState()
    val context = LocalContext.current
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.refreshBatteryOptimization() }
    Column {
        PermissionStatusIndicator(
            isGranted = disabled,
            grantedText = stringResource(R.string.welcome_battery_granted),
            requiredText = stringResource(R.string.welcome_battery_enabled)
        )
        // Once the setting is off, the button and its spacer disappear and only the granted status
        // remains.
        if (!disabled) {
            Spacer(Modifier.height(8.dp))
            Button(onClick = { context.startActivity(viewModel.batteryOptimizationIntent()) }) {
                Text(stringResource(R.string.welcome_battery_button_disable))
            }
        }
    }
}
