/*
 * CSV import and export. CsvImportScreen opens a document picker and passes the chosen file to
 * CsvImportViewModel.parseFile. It then shows exactly one of five views from the view model's
 * state: parsing, importing, the import summary, the start prompt, or a preview with a category
 * choice, a duplicate option and an import button. A state error appears as a dialog over any of
 * them. CsvExportDialog records which category was tapped, opens a create-document picker, and
 * sends the returned file to the bulk or single export view model. It shows the status of the
 * matching export.
 */
package com.ralbefen.app.presentation.screen

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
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
import com.ralbefen.app.presentation.viewmodel.CsvBulkExportViewModel
import com.ralbefen.app.presentation.viewmodel.CsvExportViewModel
import com.ralbefen.app.presentation.viewmodel.CsvImportViewModel

/** Picks a CSV file, previews its cards and errors, and imports the valid cards into a category. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CsvImportScreen(onNavigateBack: () -> Unit, viewModel: CsvImportViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val categories by viewModel.categories.collectAsState()
    // A cancelled picker returns null, which is ignored, so the screen stays as it was.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        uri?.let(viewModel::parseFile)
    }
    val pickFile = { picker.launch(arrayOf("text/*", "application/octet-stream")) }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.csv_import_title)) },
            navigationIcon = {
                IconButton(onClick = onNavigateBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.csv_import_back))
                }
            }
        )
    }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val result = state.parseResult
            val imported = state.importResult
            // The order of the branches matters. Parsing and importing come first, so their
            // progress text hides any older result still in state. importResult is checked before
            // parseResult, so after an import the summary replaces the preview.
            when {
                state.isParsing -> Text(stringResource(R.string.csv_import_parsing_file))
                state.isImporting -> Text(stringResource(R.string.csv_import_importing))
                imported != null -> {
                    Text(stringResource(R.string.csv_import_done), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.csv_import_success, imported.successCount))
                    Text(stringResource(R.string.csv_import_skipped, imported.skippedCount))
                    // Each import error string is shown as is, in the error colour, one Text per
                    // entry.
                    imported.errors.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
                    Button(onClick = onNavigateBack) { Text(stringResource(R.string.csv_import_done_button)) }
                }
                // No file has been parsed yet, so only the description, the supported formats and
                // the pick button are shown.
                result == null -> {
                    Text(stringResource(R.string.csv_import_file_description))
                    Text(stringResource(R.string.csv_import_supported_formats), style = MaterialTheme.typography.bodySmall)
                    Button(onClick = pickFile) { Text(stringResource(R.string.csv_import_pick_file_button)) }
                }
                else -> {
                    Text(stringResource(R.string.csv_import_valid_cards, result.validCards.size), fontWeight = FontWeight.SemiBold)
                    // With zero valid cards the preview still goes on to list errors and
                    // categories, but the import button below stays disabled.
                    if (result.validCards.isEmpty()) Text(stringResource(R.string.csv_import_no_valid_cards))
                    else Text(stringResource(R.string.csv_import_preview_title), style = MaterialTheme.typography.titleSmall)
                    // At most PREVIEW_ROWS cards are previewed. The count line above always shows
                    // the full number of valid cards.
                    result.validCards.take(PREVIEW_ROWS).forEach { card ->
                        Text("${stringResource(R.string.csv_import_question_header)}: ${card.question}")
                        Text("${stringResource(R.string.csv_import_answer_header)}: ${card.answer}", style = MaterialTheme.typography.bodySmall)
                    }
                    if (result.errors.isNotEmpty()) {
                        Text(stringResource(R.string.csv_import_parse_errors, result.errors.size), color = MaterialTheme.colorScheme.error)
                        // Errors are capped the same way. Each row is formatted from the error's
                        // rowNumber and reason.
                        result.errors.take(PREVIEW_ROWS).forEach {
                            Text(stringResource(R.string.csv_import_parsing_errors_detail, it.rowNumber, it.reason), color = MaterialTheme.colorScheme.error)
                        }
                        // With 12 errors, 5 are listed and this line reports the other 7 (12 − 5).
                        // With 5 errors or fewer it is not shown.
                        if (result.errors.size > PREVIEW_ROWS) Text(stringResource(R.string.csv_import_and_more, result.errors.size - PREVIEW_ROWS))
                    }
                    Text(stringResource(R.string.csv_import_select_category), style = MaterialTheme.typography.titleSmall)
                    // A category is marked only when its id equals selectedCategoryId. When that
                    // id is null, no row is marked.
                    categories.forEach { category ->
                        Row(
                            modifier = Modifier.fillMaxWidth().selectable(state.selectedCategoryId == category.id) { viewModel.selectCategory(category.id) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(selected = state.selectedCategoryId == category.id, onClick = { viewModel.selectCategory(category.id) })
                            Text(category.name)
                        }
                    }
                    Row(
                        modifier = Modifier.clickable { viewModel.setSkipDuplicates(!state.skipDuplicates) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(checked = state.skipDuplicates, onCheckedChange = viewModel::setSkipDuplicates)
                        Column {
                            Text(stringResource(R.string.csv_import_skip_duplicates))
                            Text(stringResource(R.string.csv_import_skip_duplicates_description), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    // Import needs both a chosen category and at least one valid card. The errors
                    // do not block it.
                    Button(
                        onClick = viewModel::import,
                        enabled = state.selectedCategoryId != null && result.validCards.isNotEmpty()
                    ) { Text(stringResource(R.string.csv_import_import_button)) }
                    // Picking another file runs the same picker and parseFile again. What replaces
                    // the current preview is decided by the view model.
                    OutlinedButton(onClick = pickFile) { Text(stringResource(R.string.csv_import_pick_another)) }
                }
            }
        }
    }
    // Drawn outside the Scaffold, so it covers whichever view is showing. It stays open while
    // state.error is non-null, and both tapping outside and close call dismissError.
    state.error?.let { error ->
        AlertDialog(
            onDismissRequest = viewModel::dismissError,
            title = { Text(stringResource(R.string.csv_import_error_title)) },
            text = { Text(error) },
            confirmButton = { TextButton(onClick = viewModel::dismissError) { Text(stringResource(R.string.csv_import_error_close)) } }
        )
    }
}

/**
 * One cap shared by the card preview and the error preview.
 */
private const val PREVIEW_ROWS = 5

/** Exports all categories or one, into a file that the user creates through the system picker. */
@Composable
fun CsvExportDialog(
    onDismiss: () -> Unit,
    exportViewModel: CsvExportViewModel = hiltViewModel(),
    bulkExportViewModel: CsvBulkExportViewModel = hiltViewModel()
) {
    // Two view models, one for a single category and one for all categories, each with its own
    // export state. Which one is shown depends on chosenCategory.
    val categories by exportViewModel.categories.collectAsState()
    val counts by exportViewModel.cardCounts.collectAsState()
    val single by exportViewModel.state.collectAsState()
    val bulk by bulkExportViewModel.state.collectAsState()
    // null exports every category
    var chosenCategory by remember { mutableStateOf<Long?>(null) }
    // Resolved here during composition, because stringResource is @Composable and cannot be called
    // inside the click handler that uses it.
    val defaultName = stringResource(R.string.csv_export_default_filename)
    // chosenCategory is read when the picker returns, not when it is launched. The click handlers
    // set it just before launch, so the callback sees the row that was tapped. A cancelled picker
    // gives null and nothing is exported.
    val saver = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri: Uri? ->
        if (uri != null) {
            val id = chosenCategory
            if (id == null) bulkExportViewModel.exportAll(uri) else exportViewModel.export(id, uri)
        }
    }
    // Before any row is tapped, chosenCategory is null, so the bulk export state is shown.
    val shown = if (chosenCategory == null) bulk else single
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.csv_export_title)) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(stringResource(R.string.csv_export_description))
                // The "all categories" row clears the choice and suggests the default file name.
                ExportChoice(stringResource(R.string.csv_export_all_categories), stringResource(R.string.csv_export_bulk_subtitle)) {
                    chosenCategory = null
                    saver.launch(defaultName)
                }
                categories.forEach { category ->
                    ExportChoice(category.name, stringResource(R.string.csv_export_flashcard_count, counts[category.id] ?: 0)) {
                        chosenCategory = category.id
                        // The suggested file name is the category name plus ".csv". The user can
                        // change it in the picker.
                        saver.launch("${category.name}.csv")
                    }
                }
                when {
                    // Progress wins over a result, and a success count wins over an error. With
                    // none of these, a neutral note is shown.
                    shown.isExporting -> Text(stringResource(R.string.csv_export_exporting))
                    shown.exportedCount != null -> Text(stringResource(R.string.csv_export_success, shown.exportedCount))
                    // The error text is inserted into the export error string as its format
                    // argument.
                    shown.error != null -> Text(stringResource(R.string.csv_export_error, shown.error), color = MaterialTheme.colorScheme.error)
                    else -> Text(stringResource(R.string.csv_export_note), style = MaterialTheme.typography.bodySmall)
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_ok)) } }
    )
}

@Composable
private fun ExportChoice(title: String, subtitle: String, onClick: () -> Unit) {
    // The whole two-line block is one tap target, with 6 dp vertical padding inside the clickable
    // area.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp)) {
        Text(title, fontWeight = FontWeight.Medium)
        Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}
