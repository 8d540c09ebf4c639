/*
 * App settings as one scrolling list of four items: appearance, language, permissions and support.
 * Theme, flashcard theme and locale are observed from AppSettingsViewModel. The language and
 * donation dialogs are driven by two booleans held here and passed to the items that open them.
 * AppSettingsSection, SupportSettingItem and the generic ChoiceList are the shared pieces that the
 * theme pickers and support rows are built from.
 */
package com.ralbefen.app.presentation.screen

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralbefen.app.R
import com.ralbefen.app.data.model.AppTheme
import com.ralbefen.app.data.model.FlashcardTheme
import com.ralbefen.app.data.model.Language
import com.ralbefen.app.presentation.component.welcome.WelcomeLanguageSelectionDialog
import com.ralbefen.app.presentation.viewmodel.AppSettingsViewModel

/** Appearance, language, permissions and support, each a section of one list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppSettingsScreen(onNavigateBack: () -> Unit, viewModel: AppSettingsViewModel = hiltViewModel()) {
    // These stay State objects rather than values unwrapped with `by`, because the State objects
    // themselves are handed to the items below.
    val currentTheme = viewModel.appTheme.collectAsState()
    val currentFlashcardTheme = viewModel.flashcardTheme.collectAsState()
    val currentLanguage = viewModel.appLocale.collectAsState()
    // Plain remember, not rememberSaveable, so these flags survive recomposition but not a
    // recreated Activity. A dialog that was open then starts closed.
    val showLanguageDialog = remember { mutableStateOf(false) }
    val showDonationDialog = remember { mutableStateOf(false) }

    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.settings_title)) }, navigationIcon = NavigateBackIcon(onNavigateBack))
    }) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The first three items receive content produced by calling these functions while the
            // screen composes. The support item builds its content inside its own lambda.
            item(content = AppearanceSettingsItem(viewModel, currentTheme, currentFlashcardTheme))
            item(content = LanguageSettingItemContent(currentLanguage, showLanguageDialog))
            item(content = PermissionsSettingsItem(viewModel))
            item { AppSettingsSupportItem(showDonationDialog) }
        }
    }

    // The language dialog does not close itself. On selection the locale is stored first and then
    // the flag is cleared.
    if (showLanguageDialog.value) {
        WelcomeLanguageSelectionDialog(
            currentLanguage = currentLanguage.value,
            onLanguageSelected = {
                viewModel.setAppLocale(it)
                showLanguageDialog.value = false
            },
            onDismiss = { showLanguageDialog.value = false }
        )
    }
    // The donation dialog only shows a title and text. Its single OK button and tapping outside
    // both just clear the flag.
    if (showDonationDialog.value) {
        AlertDialog(
            onDismissRequest = { showDonationDialog.value = false },
            title = { Text(stringResource(R.string.settings_support_development_title)) },
            text = { Text(stringResource(R.string.settings_support_development_subtitle)) },
            confirmButton = { TextButton(onClick = { showDonationDialog.value = false }) { Text(stringResource(R.string.dialog_ok)) } }
        )
    }
}

/** A titled card of settings. */
@Composable
fun AppSettingsSection(title: String, subtitle: String, content: @Composable ColumnScope.() -> Unit) {
    // content runs in ColumnScope, so callers can use column-only modifiers. It is placed after
    // the title and subtitle.
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            // The 12 dp bottom padding on the subtitle separates the header from the section's
            // content.
            Text(subtitle, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(bottom = 12.dp))
            content()
        }
    }
}

@Composable
fun SupportSettingItem(title: String, subtitle: String, icon: ImageVector, onClick: () -> Unit) {
    // The whole row is the tap target, not just the text. The vertical padding is inside the
    // clickable area, so it enlarges the target.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Decorative icon with no content description. Screen readers get only the title and
        // subtitle.
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Column {
            Text(title, fontWeight = FontWeight.Medium)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Opens an email to [email] in the user's mail app, if there is one. */
@Composable
fun ContactDeveloperItem(title: String, subtitle: String, email: String) {
    val context = LocalContext.current
    SupportSettingItem(title, subtitle, Icons.Default.Email) {
        // ACTION_SENDTO with a mailto: URI matches only email apps. If none is installed,
        // startActivity throws, runCatching swallows the exception, and the tap does nothing
        // visible.
        runCatching { context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))) }
    }
}

@Composable
fun RateAppItem(title: String, subtitle: String, onClick: () -> Unit) {
    // Only fixes the star icon. What a tap does is entirely up to the caller.
    SupportSettingItem(title, subtitle, Icons.Default.Star, onClick)
}

/** A radio row per choice, with its name and description. */
@Composable
private fun <T> ChoiceList(choices: List<Pair<T, Pair<Int, Int>>>, current: T, onChange: (T) -> Unit) {
    // Each choice pairs a value with two string resource ids, first its name and then its
    // description. Display order is list order.
    Column {
        choices.forEach { (value, texts) ->
            Row(
                modifier = Modifier.fillMaxWidth().selectable(selected = value == current, onClick = { onChange(value) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = value == current, onClick = { onChange(value) })
                Column {
                    Text(stringResource(texts.first), fontWeight = FontWeight.Medium)
                    Text(stringResource(texts.second), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

@Composable
fun ThemeSelectionItem(currentTheme: AppTheme, onThemeChange: (AppTheme) -> Unit) {
    // Only the three themes listed here can be picked, in this order. Any other AppTheme value
    // would match no row, so none would appear selected.
    ChoiceList(
        listOf(
            AppTheme.LIGHT to (R.string.theme_light_name to R.string.theme_light_description),
            AppTheme.DARK to (R.string.theme_dark_name to R.string.theme_dark_description),
            AppTheme.SYSTEM to (R.string.theme_system_name to R.string.theme_system_description)
        ),
        currentTheme,
        onThemeChange
    )
}

@Composable
fun FlashcardThemeSelectionItem(currentTheme: FlashcardTheme, onThemeChange: (FlashcardTheme) -> Unit) {
    // FlashcardTheme choices in the order shown. A current value not in this list leaves every
    // radio unselected.
    ChoiceList(
        listOf(
            FlashcardTheme.DEFAULT to (R.string.flashcard_theme_default_name to R.string.flashcard_theme_default_description),
            FlashcardTheme.LIGHT to (R.string.flashcard_theme_light_name to R.string.flashcard_theme_light_description),
            FlashcardTheme.DARK to (R.string.flashcard_theme_dark_name to R.string.flashcard_theme_dark_description)
        ),
        currentTheme,
        onThemeChange
    )
}

@Composable
fun LanguageSettingItem(currentLanguage: Language, onClick: () -> Unit) {
    // The whole row calls onClick. The label takes the remaining width with weight(1f), which
    // pushes the current language to the end.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.settings_language_current), modifier = Modifier.weight(1f))
        // Uses the same "flag name" format as the rows in WelcomeLanguageSelectionDialog.
        Text("${currentLanguage.flagEmoji} ${currentLanguage.displayName}", fontWeight = FontWeight.Medium)
    }
}
