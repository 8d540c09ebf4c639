/*
 * Builds a BackupData snapshot from the repository and the streak use case, encodes it with the
 * injected Json and writes it into a newly created file in the backup folder, returning that
 * file's URI. All work runs on the IO dispatcher. runCatching turns every failure into a failed
 * Result instead of an exception, from a missing folder to a stream that cannot be opened.
 */
package com.ralbefen.app.domain.usecase.backup

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.ralbefen.app.data.backup.BackupData
import com.ralbefen.app.data.repository.FlashcardRepository
import com.ralbefen.app.data.source.BackupPreferences
import com.ralbefen.app.domain.usecase.SimpleStreakUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** Writes categories, cards with their statistics and the streak as a JSON file into the backup folder. */
class CreateBackupUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: FlashcardRepository,
    private val simpleStreakUseCase: SimpleStreakUseCase,
    private val backupPreferences: BackupPreferences,
    private val json: Json
) {
    suspend operator fun invoke(now: Long = System.currentTimeMillis()): Result<Uri> = withContext(Dispatchers.IO) {
        runCatching {
            // Each error(...) below throws inside runCatching, so it ends as Result.failure
            // carrying that message.
            val folderUri = backupPreferences.folderUri ?: error("No backup folder selected")
            val folder = DocumentFile.fromTreeUri(context, folderUri) ?: error("Backup folder not found")
            val data = BackupData(
                createdAt = now,
                categories = repository.getCategories(),
                flashcards = repository.getAllFlashcards(),
                streak = simpleStreakUseCase.toBackup()
            )
            // The stamp is year-first with fixed-width fields and formatted in Locale.US, so
            // newestBackup can find the latest by plain string order. SimpleDateFormat uses the
            // device's default time zone here.
            val name = BACKUP_PREFIX + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date(now)) + ".json"
            val file = folder.createFile("application/json", name) ?: error("Cannot create $name")
            // A null output stream takes the elvis branch and fails the Result with this file's
            // name in the message.
            context.contentResolver.openOutputStream(file.uri)?.use {
                it.write(json.encodeToString(BackupData.serializer(), data).encodeToByteArray())
            } ?: error("Cannot write $name")
            // The URI of the written file is the success value.
            file.uri
        }
    }
}
