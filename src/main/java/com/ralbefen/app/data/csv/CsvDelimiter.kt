package com.ralbefen.app.data.csv

/**
 * Delimiter types used to split rows into columns.
 */
enum class CsvDelimiter {
    /**
     * Only these two delimiters exist; semicolon-separated input has no constant.
     */
    COMMA,
    TAB
}
