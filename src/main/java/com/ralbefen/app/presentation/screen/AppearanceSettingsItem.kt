/*
 * Builds the Appearance entry of a lazy settings list, wrapping the theme controls from
 * AppearanceSettingsContent in an AppSettingsSection with a localized title and subtitle.
 */
package com.ralbefen.app.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.ralbefen.app.R
import com.ralbefen.app.data.model.AppTheme
import com.ralbefen.app.data.model.FlashcardTheme
import com.ralbefen.app.presentation.viewmodel.AppSettingsViewModel

/**
 * Returns the item body as a lambda, so the theme State values are read when the nested content
 * composes, not when this is called.
 */
internal fun AppearanceSettingsItem(
    viewModel: AppSettingsViewModel,
    currentTheme: State<AppTheme>,
    currentFlashcardTheme: State<FlashcardTheme>
): @Composable LazyItemScope.() -> Unit = {
    AppSettingsSection(
        title = stringResource(R.string.settings_appearance_title),
        subtitle = stringResource(R.string.settings_appearance_subtitle),
        content = AppearanceSettingsContent(viewModel, currentTheme, currentFlashcardTheme)
    )
}
