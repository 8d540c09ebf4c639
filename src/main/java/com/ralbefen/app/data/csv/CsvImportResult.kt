package com.ralbefen.app.data.csv

/**
 * Summary of import results.
 */
data class CsvImportResult(
    val successCount: Int,
    val skippedCount: Int,
    val errorCount: Int,
    val errors: List<String> = emptyList()
)
