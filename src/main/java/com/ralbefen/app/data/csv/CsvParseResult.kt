package com.ralbefen.app.data.csv

/**
 * Result of parsing a CSV file.
 *
 * @property validCards Successfully parsed flashcards
 * @property errors List of parse errors with context
 */
data class CsvParseResult(
    val validCards: List<CsvFlashcard>,
    val errors: List<CsvParseError>
)
