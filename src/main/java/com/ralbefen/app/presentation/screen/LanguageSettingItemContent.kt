/*
 * Wraps LanguageSettingContent in an AppSettingsSection with a localized title and subtitle, as a
 * lazy settings list item.
 */
package com.ralbefen.app.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.ralbefen.app.R
import com.ralbefen.app.data.model.Language

/**
 * The dialog flag passes through unchanged: the caller owns it, and the nested click handler sets
 * it to true.
 */
internal fun LanguageSettingItemContent(
    currentLanguage: State<Language>,
    showLanguageDialog: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    AppSettingsSection(
        title = stringResource(R.string.settings_language_title),
        subtitle = stringResource(R.string.settings_language_subtitle),
        content = LanguageSettingContent(currentLanguage, showLanguageDialog)
    )
}
