/*
 * Builds the category management screen from the CategoryViewModel's UI state. A scaffold holds a
 * back button and an add button, and its content is handed to SettingsScreenContent together with
 * the search fields of that state. Two screen-level dialogs handle adding a category and exporting
 * CSV. Dialog visibility and the selected category are MutableState objects created here and
 * passed down, so the CSV buttons and each CategoryListItem change them and this function reacts.
 * CategoryNameDialog serves both adding and renaming. Each row keeps its own edit and delete
 * dialogs, which act on the shared selectedCategory that the row sets just before opening them.
 */
package com.ralbefen.app.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralbefen.app.R
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.presentation.viewmodel.CategoryViewModel

/** The category screen: search, CSV actions and the list of categories, with adding, renaming and deleting. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onNavigateBack: () -> Unit,
    onNavigateToCsvImport: () -> Unit,
    onNavigateToFlashcards: (Long, String) -> Unit,
    categoryViewModel: CategoryViewModel = hiltViewModel()
) {
    // The State object itself is passed down, as well as the snapshot read on the next line;
    // reading value here makes this screen recompose on each new UI state.
    val categoryUiState = categoryViewModel.uiState.collectAsState()
    val state = categoryUiState.value
    val showCsvExportDialog = remember { mutableStateOf(false) }
    val showAddCategoryDialog = remember { mutableStateOf(false) }
    // A placeholder until a row's edit or delete button stores its category here; because it is
    // never null, readers need no check.
    val selectedCategory = remember { mutableStateOf(CategoryEntity(name = "")) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_manage_categories_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.settings_go_back))
                    }
                }
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = { showAddCategoryDialog.value = true },
                icon = { Icon(Icons.Default.Add, contentDescription = null) },
                text = { Text(stringResource(R.string.settings_add_category)) }
            )
        }
    ) { paddingValues ->
        SettingsScreenContent(
            categoryViewModel, categoryUiState, onNavigateToCsvImport, showCsvExportDialog,
            state.isSearching, state.hasSearchResults, state.filteredCategories,
            onNavigateToFlashcards, showAddCategoryDialog, selectedCategory
        ).Content(paddingValues)
    }

    // Confirming adds the typed name and closes the dialog; the not-blank check is done inside the
    // dialog, not here.
    if (showAddCategoryDialog.value) {
        CategoryNameDialog(
            title = stringResource(R.string.settings_add_new_category),
            initialName = "",
            onDismiss = { showAddCategoryDialog.value = false },
            onConfirm = {
                categoryViewModel.addCategory(it)
                showAddCategoryDialog.value = false
            }
        )
    }
    // Opened by the export button in SettingsScreenCsvActionsContent through the shared flag;
    // dismissing resets the flag.
    if (showCsvExportDialog.value) {
        CsvExportDialog(onDismiss = { showCsvExportDialog.value = false })
    }
}

/** Asks for a category's name; a blank name can't be confirmed. */
@Composable
internal fun CategoryNameDialog(title: String, initialName: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // Seeded from initialName only on first composition, so later changes to initialName do not
    // reset the field while the dialog stays shown.
    var name by remember { mutableStateOf(initialName) }
    // Confirm stays disabled while the name is empty or only spaces; the name is passed on exactly
    // as typed, without trimming.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text(stringResource(R.string.settings_category_name)) },
                singleLine = true
            )
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(name) }, enabled = name.isNotBlank()) { Text(stringResource(R.string.dialog_confirm)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) } }
    )
}

/** The import and export buttons above the category list. */
internal class SettingsScreenCsvActionsContent(
    private val onNavigateToCsvImport: () -> Unit,
    private val showCsvExportDialog: MutableState<Boolean>
) {
    /**
     * Both buttons take weight 1, so they split the row's width evenly. Export only raises the
     * shared flag, and SettingsScreen then shows the dialog.
     */
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            OutlinedButton(onClick = onNavigateToCsvImport, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.category_import_csv))
            }
            OutlinedButton(onClick = { showCsvExportDialog.value = true }, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.category_export_csv))
            }
        }
    }
}

/**
 * A centred spinner with a loading message; it holds no state.
 */
internal object SettingsScreenLoadingContent {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            CircularProgressIndicator()
            Text(stringResource(R.string.settings_loading_categories))
        }
    }
}

/**
 * A category row: a tap opens its cards; edit and delete act on [selectedCategory], which the
 * row sets to itself first.
 */
@Composable
internal fun CategoryListItem(
    category: CategoryEntity,
    categoryViewModel: CategoryViewModel,
    onNavigateToFlashcards: (Long, String) -> Unit,
    selectedCategory: MutableState<CategoryEntity>
) {
    // Each row reads the count for its own id from the shared state; a category missing from
    // cardCounts shows 0.
    val cardCount = categoryViewModel.uiState.collectAsState().value.cardCounts[category.id] ?: 0
    // Dialog flags are kept per row, so opening one row's dialog leaves the other rows unchanged.
    var showEdit by remember { mutableStateOf(false) }
    var showDelete by remember { mutableStateOf(false) }
    // Tapping the card outside the two icons opens the category's cards, passing its id and name.
    Card(onClick = { onNavigateToFlashcards(category.id, category.name) }, modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(start = 16.dp, end = 4.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(category.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                Text(stringResource(R.string.csv_export_flashcard_count, cardCount), style = MaterialTheme.typography.bodySmall)
            }
            // The category is stored before the flag is set, so the dialog, which reads
            // selectedCategory, opens on this row's category.
            IconButton(onClick = { selectedCategory.value = category; showEdit = true }) {
                Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.settings_edit_category), modifier = Modifier.size(20.dp))
            }
            IconButton(onClick = { selectedCategory.value = category; showDelete = true }) {
                Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete_category_title), modifier = Modifier.size(20.dp))
            }
        }
    }
    if (showEdit) {
        // The rename goes to the view model with the stored category and the new name; the dialog
        // itself only rejects blank names.
        CategoryNameDialog(
            title = stringResource(R.string.settings_edit_category),
            initialName = selectedCategory.value.name,
            onDismiss = { showEdit = false },
            onConfirm = {
                categoryViewModel.renameCategory(selectedCategory.value, it)
                showEdit = false
            }
        )
    }
    // The message depends on the count: with 12 cards the with-cards text names the category and
    // 12, and with 0 the empty text names only the category.
    if (showDelete) {
        val name = selectedCategory.value.name
        AlertDialog(
            onDismissRequest = { showDelete = false },
            title = { Text(stringResource(R.string.delete_category_title)) },
            text = {
                Text(
                    if (cardCount > 0) stringResource(R.string.delete_category_message_with_cards, name, cardCount)
                    else stringResource(R.string.delete_category_message_empty, name)
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    categoryViewModel.deleteCategory(selectedCategory.value)
                    showDelete = false
                }) { Text(stringResource(R.string.delete_category_confirm)) }
            },
            dismissButton = { TextButton(onClick = { showDelete = false }) { Text(stringResource(R.string.delete_category_cancel)) } }
        )
    }
}
