package com.ralbefen.app.presentation.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ralbefen.app.presentation.component.BatteryOptimizationSettingItem
import com.ralbefen.app.presentation.viewmodel.AppSettingsViewModel

/**
 * Content for Permissions settings section
 */
internal fun PermissionsSettingsContent(
    viewModel: AppSettingsViewModel
): @Composable ColumnScope.() -> Unit = {
    BatteryOptimizationSettingItem(viewModel = viewModel)
}
