/*
 * Runs a two-phase CSV import. parseFile reads a file into a parse result. The user then picks a
 * target category and the duplicate option. import writes the valid parsed cards. All of this
 * lives in one CsvImportUiState.
 */
package com.ralbefen.app.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbefen.app.data.csv.CsvImportResult
import com.ralbefen.app.data.csv.CsvParseResult
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.domain.usecase.csv.ImportCsvUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

data class CsvImportUiState(
    val isParsing: Boolean = false,
    val parseResult: CsvParseResult? = null,
    val selectedCategoryId: Long? = null,
    val skipDuplicates: Boolean = true,
    val isImporting: Boolean = false,
    val importResult: CsvImportResult? = null,
    val error: String? = null
)

@HiltViewModel
class CsvImportViewModel @Inject constructor(
    private val importCsvUseCase: ImportCsvUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(CsvImportUiState())
    val uiState: StateFlow<CsvImportUiState> = _uiState.asStateFlow()

    val categories: StateFlow<List<CategoryEntity>> = importCsvUseCase.categories()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun parseFile(uri: Uri) {
        // A new parse clears the previous parse result, import result and error, so nothing from
        // an earlier file remains.
        _uiState.update { it.copy(isParsing = true, parseResult = null, importResult = null, error = null) }
        viewModelScope.launch {
            // Any parse failure ends parsing and fills error; success stores the result, whose
            // validCards import uses.
            runCatching { importCsvUseCase.parse(uri) }
                .onSuccess { result -> _uiState.update { it.copy(isParsing = false, parseResult = result) } }
                .onFailure { e -> _uiState.update { it.copy(isParsing = false, error = e.message ?: e.toString()) } }
        }
    }

    fun selectCategory(id: Long) = _uiState.update { it.copy(selectedCategoryId = id) }
    fun setSkipDuplicates(skip: Boolean) = _uiState.update { it.copy(skipDuplicates = skip) }
    fun dismissError() = _uiState.update { it.copy(error = null) }

    fun import() {
        val state = _uiState.value
        // Without a parse result or a chosen category, import returns without changing any state.
        val cards = state.parseResult?.validCards ?: return
        val categoryId = state.selectedCategoryId ?: return
        _uiState.update { it.copy(isImporting = true) }
        viewModelScope.launch {
            // Uses the skipDuplicates value captured when import was called, not a later change
            // made while it runs.
            val result = importCsvUseCase.import(cards, categoryId, state.skipDuplicates)
            _uiState.update { it.copy(isImporting = false, importResult = result) }
        }
    }
}
