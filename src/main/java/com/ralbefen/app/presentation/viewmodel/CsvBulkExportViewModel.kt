/*
 * Wraps the bulk CSV export use case in a view model whose export state is driven by the shared
 * runExport helper.
 */
package com.ralbefen.app.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.ralbefen.app.domain.usecase.csv.BulkExportCsvUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/** Exports all categories into one file. */
@HiltViewModel
class CsvBulkExportViewModel @Inject constructor(
    private val bulkExportCsvUseCase: BulkExportCsvUseCase
) : ViewModel() {
    private val _state = MutableStateFlow(CsvExportState())
    val state: StateFlow<CsvExportState> = _state.asStateFlow()

    /**
     * The use case returns the number of cards written, which runExport puts into exportedCount.
     */
    fun exportAll(uri: Uri) = runExport(_state) { bulkExportCsvUseCase.export(uri) }
}
