/*
 * A radio list of every Language entry. Choosing an entry reports it at once through
 * onLanguageSelected, with no confirm step. The dialog does not close itself on selection, so the
 * caller must hide it (AppSettingsScreen does so in its onLanguageSelected). Cancel and tapping
 * outside both call onDismiss.
 */
package com.ralbefen.app.presentation.component.welcome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralbefen.app.R
import com.ralbefen.app.data.model.Language

/** Lists the app's languages; picking one reports it at once. */
@Composable
fun WelcomeLanguageSelectionDialog(
    currentLanguage: Language,
    onLanguageSelected: (Language) -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.language_dialog_title)) },
        text = {
            Column {
                // Rows follow the declaration order of Language.entries. The current language is
                // marked by equality with currentLanguage.
                Language.entries.forEach { language ->
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .selectable(selected = language == currentLanguage, onClick = { onLanguageSelected(language) }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = language == currentLanguage, onClick = { onLanguageSelected(language) })
                        // Each row shows the language's flagEmoji and displayName separated by a
                        // space.
                        Text("${language.flagEmoji} ${language.displayName}")
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) } }
    )
}
