package com.ralbefen.app.data.csv

/**
 * Represents a successfully parsed flashcard from CSV.
 *
 * @property question The question text (required)
 * @property answer The answer text (required)
 * @property category The category/topic (optional, can be empty)
 */
data class CsvFlashcard(
    val question: String,
    val answer: String,
    val category: String? = null
)
