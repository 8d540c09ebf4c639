package com.ralbefen.app.data.csv

/** The header row that exports write and the parser skips. */
internal val CSV_HEADER = listOf("question", "answer", "category")

/**
 * Parses CSV text into flashcards. Fields may be quoted; a quoted field may hold the delimiter,
 * line breaks and doubled quotes. A row whose question or answer is missing or empty becomes a
 * [CsvParseError] with its row number (the line it starts on) and is logged.
 */
class CsvParser(private val logger: CsvLogger) {

    fun parse(text: String, mapping: CsvColumnMapping, delimiter: CsvDelimiter = detectDelimiter(text)): CsvParseResult {
        val separator = if (delimiter == CsvDelimiter.TAB) '\t' else ','
        val cards = mutableListOf<CsvFlashcard>()
        val errors = mutableListOf<CsvParseError>()
        for (row in splitRows(text.removePrefix("\uFEFF"), separator)) {
            if (row.error == null && row.fields.all { it.isBlank() }) continue
            if (row.line == 1 && row.fields.map { it.trim().lowercase() }.take(2) == CSV_HEADER.take(2)) continue
            val reason = row.error ?: when {
                row.fields.size <= maxOf(mapping.questionColumn, mapping.answerColumn) -> "Missing column"
                row.fields[mapping.questionColumn].isBlank() -> "Empty question"
                row.fields[mapping.answerColumn].isBlank() -> "Empty answer"
                else -> null
            }
            if (reason != null) {
                errors += CsvParseError(row.line, row.raw, reason)
                logger.warn("Row ${row.line}: $reason")
                continue
            }
            cards += CsvFlashcard(
                question = row.fields[mapping.questionColumn].trim(),
                answer = row.fields[mapping.answerColumn].trim(),
                category = mapping.categoryColumn?.let { row.fields.getOrNull(it) }?.trim()?.ifEmpty { null }
            )
        }
        return CsvParseResult(cards, errors)
    }

    private class Row(val line: Int, val raw: String, val fields: List<String>, val error: String?)

    private fun splitRows(text: String, separator: Char): List<Row> {
        val rows = mutableListOf<Row>()
        var fields = mutableListOf<String>()
        val field = StringBuilder()
        var quoted = false
        var line = 1
        var startLine = 1
        var start = 0
        var i = 0
        fun endRow(end: Int) {
            fields.add(field.toString())
            rows += Row(startLine, text.substring(start, end).trimEnd('\r'), fields, null)
            fields = mutableListOf(); field.clear()
        }
        while (i < text.length) {
            val c = text[i]
            when {
                quoted && c == '"' && text.getOrNull(i + 1) == '"' -> { field.append('"'); i++ }
                quoted && c == '"' -> quoted = false
                quoted -> { if (c == '\n') line++; field.append(c) }
                c == '"' && field.isBlank() -> { field.clear(); quoted = true }
                c == separator -> { fields.add(field.toString()); field.clear() }
                c == '\n' -> { endRow(i); line++; startLine = line; start = i + 1 }
                c != '\r' -> field.append(c)
            }
            i++
        }
        if (quoted) {
            rows += Row(startLine, text.substring(start), emptyList(), "Unterminated quoted field")
        } else if (start < text.length) {
            endRow(text.length)
        }
        return rows
    }

    companion object {
        /** Tab-separated when the first line holds a tab, comma-separated otherwise. */
        fun detectDelimiter(text: String): CsvDelimiter =
            if ('\t' in text.lineSequence().firstOrNull().orEmpty()) CsvDelimiter.TAB else CsvDelimiter.COMMA
    }
}

/** Writes rows of fields as comma-separated text, quoting a field that needs it. */
internal fun writeCsv(rows: List<List<String>>): String = buildString {
    for (row in listOf(CSV_HEADER) + rows) {
        append(row.joinToString(",") { field ->
            if (field.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + field.replace("\"", "\"\"") + "\"" else field
        })
        append("\r\n")
    }
}
