package com.ralbefen.app.presentation.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralbefen.app.R
import com.ralbefen.app.data.model.AppTheme
import com.ralbefen.app.data.model.FlashcardTheme
import com.ralbefen.app.presentation.viewmodel.AppSettingsViewModel

/**
 * Content for Appearance settings section
 */
internal fun AppearanceSettingsContent(
    viewModel: AppSettingsViewModel,
    currentTheme: State<AppTheme>,
    currentFlashcardTheme: State<FlashcardTheme>
): @Composable ColumnScope.() -> Unit = {
    // App Theme Section
    Text(
        text = stringResource(R.string.settings_appearance_app_theme),
        modifier = Modifier.padding(bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )

    ThemeSelectionItem(
        currentTheme = currentTheme.value,
        onThemeChange = { viewModel.setAppTheme(it) }
    )

    Spacer(modifier = Modifier.height(24.dp))

    // Flashcard Theme Section
    Text(
        text = stringResource(R.string.settings_appearance_flashcard_theme),
        modifier = Modifier.padding(bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )

    Text(
        text = stringResource(R.string.settings_appearance_flashcard_description),
        modifier = Modifier.padding(bottom = 12.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )

    FlashcardThemeSelectionItem(
        currentTheme = currentFlashcardTheme.value,
        onThemeChange = { viewModel.setFlashcardTheme(it) }
    )
}
