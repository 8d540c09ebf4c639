package com.ralbefen.app.data.csv

/**
 * Maps column indices to card fields.
 *
 * Specifies which column maps to question, answer, and optionally category.
 *
 * @property questionColumn Index of the column containing questions
 * @property answerColumn Index of the column containing answers
 * @property categoryColumn Index of the column containing category names, or null if there is none
 */
data class CsvColumnMapping(
    val questionColumn: Int,
    val answerColumn: Int,
    val categoryColumn: Int? = null
)
