package com.ralbefen.app.data.csv

/**
 * Represents a parse error with context.
 *
 * @property rowNumber Row number in the CSV file
 * @property rawLine The original line content
 * @property reason Human-readable description of the error
 */
data class CsvParseError(
    val rowNumber: Int,
    val rawLine: String,
    val reason: String
)
