/*
 * Reads the newest backup and replaces the categories and cards with it inside one Room
 * transaction. It then restores the streak and reports either the counts or the error message in a
 * RestoreResult. Every exception is caught and returned as a failed result, including the one for
 * no backup found.
 */
package com.ralbefen.app.domain.usecase.backup

import android.content.Context
import androidx.room.withTransaction
import com.ralbefen.app.data.backup.RestoreResult
import com.ralbefen.app.data.database.AppDatabase
import com.ralbefen.app.data.source.BackupPreferences
import com.ralbefen.app.domain.usecase.SimpleStreakUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import javax.inject.Inject

/** Replaces all categories, cards and the streak with the newest backup's. */
class RestoreBackupUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val database: AppDatabase,
    private val simpleStreakUseCase: SimpleStreakUseCase,
    private val backupPreferences: BackupPreferences,
    private val json: Json
) {
    suspend operator fun invoke(): RestoreResult = withContext(Dispatchers.IO) {
        try {
            val file = newestBackup(context, backupPreferences) ?: error("No backup found")
            val data = readBackup(context, json, file)
            // The delete and both inserts share one transaction, so a failing insert also rolls
            // back the category delete.
            database.withTransaction {
                database.categoryDao().deleteAll()
                database.categoryDao().insertAll(data.categories)
                database.flashcardDao().insertAll(data.flashcards)
            }
            // Runs after the transaction has committed and outside it, so a failure here is
            // reported as an error although the database has already been replaced.
            simpleStreakUseCase.restore(data.streak)
            RestoreResult(true, data.categories.size, data.flashcards.size)
        } catch (e: Exception) {
            // An exception without a message falls back to toString(), so the error text is never
            // null.
            RestoreResult(success = false, error = e.message ?: e.toString())
        }
    }
}
