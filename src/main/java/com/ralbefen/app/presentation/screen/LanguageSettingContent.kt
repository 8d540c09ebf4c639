/*
 * Supplies the Language section body, which shows the current language and, when the item is
 * clicked, requests the language picker dialog.
 */
package com.ralbefen.app.presentation.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ralbefen.app.data.model.Language

/**
 * Content for Language settings section
 */
internal fun LanguageSettingContent(
    currentLanguage: State<Language>,
    showLanguageDialog: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    LanguageSettingItem(
        currentLanguage = currentLanguage.value
    ) {
        // Only flips the caller-owned flag; nothing here opens a dialog directly.
        showLanguageDialog.value = true
    }
}
