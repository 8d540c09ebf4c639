/*
 * Builds the Permissions entry of a lazy settings list, wrapping the battery optimization control
 * in an AppSettingsSection with a localized title and subtitle.
 */
package com.ralbefen.app.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralbefen.app.R
import com.ralbefen.app.presentation.viewmodel.AppSettingsViewModel

/**
 * The view model is handed down to PermissionsSettingsContent unchanged.
 */
internal fun PermissionsSettingsItem(
    viewModel: AppSettingsViewModel
): @Composable LazyItemScope.() -> Unit = {
    AppSettingsSection(
        title = stringResource(R.string.settings_permissions_title),
        subtitle = stringResource(R.string.settings_permissions_subtitle),
        content = PermissionsSettingsContent(viewModel)
    )
}
