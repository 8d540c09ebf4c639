/*
 * Defines the export state shared by the single-category and bulk export view models, and the
 * runExport helper that drives it. The single-category view model also exposes categories and card
 * counts so the screen can pick what to export.
 */
package com.ralbefen.app.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbefen.app.domain.usecase.csv.ExportCsvUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/** How an export went: running, the number of cards written, or the error. */
data class CsvExportState(val isExporting: Boolean = false, val exportedCount: Int? = null, val error: String? = null)

/** Runs an export and turns its outcome into [CsvExportState]. */
internal fun ViewModel.runExport(state: MutableStateFlow<CsvExportState>, export: suspend () -> Int) {
    /**
     * Set synchronously before the launch, so the UI sees the export as running as soon as the
     * call returns.
     */
    state.value = CsvExportState(isExporting = true)
    viewModelScope.launch {
        // The outcome replaces the whole state, so a new result clears any earlier count or error.
        // An exception with no message is shown by its toString.
        state.value = runCatching { export() }.fold(
            { CsvExportState(exportedCount = it) },
            { CsvExportState(error = it.message ?: it.toString()) }
        )
    }
}

/** Exports one category. */
@HiltViewModel
class CsvExportViewModel @Inject constructor(
    private val exportCsvUseCase: ExportCsvUseCase
) : ViewModel() {
    private val _state = MutableStateFlow(CsvExportState())
    val state: StateFlow<CsvExportState> = _state.asStateFlow()

    /**
     * Both lists start empty and update as the use case's flows emit; collection starts when the
     * view model is created.
     */
    val categories = exportCsvUseCase.categories().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val cardCounts = exportCsvUseCase.cardCounts().stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    fun export(categoryId: Long, uri: Uri) = runExport(_state) { exportCsvUseCase.export(categoryId, uri) }
}
