package com.ralbefen.app.data.csv

import android.util.Log

/**
 * Android implementation of CsvLogger.
 *
 * Forwards CSV parsing events to the Android [Log] system under the "CsvParser" tag.
 *
 * @see CsvLogger
 */
internal class AndroidCsvLogger : CsvLogger {
    override fun warn(message: String) {
        Log.w("CsvParser", message)
    }

    override fun error(message: String, throwable: Throwable?) {
        // The throwable may be null; Android's Log.e then records just the message text.
        Log.e("CsvParser", message, throwable)
    }
}
