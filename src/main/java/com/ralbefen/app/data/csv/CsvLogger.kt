package com.ralbefen.app.data.csv

/**
 * Injectable logging interface for CSV components.
 */
interface CsvLogger {
    fun warn(message: String)
    /**
     * throwable defaults to null when no exception exists.
     */
    fun error(message: String, throwable: Throwable? = null)

    companion object {
        // Shared default; inject another CsvLogger to redirect messages.
        val Android: CsvLogger = AndroidCsvLogger()
    }
}
