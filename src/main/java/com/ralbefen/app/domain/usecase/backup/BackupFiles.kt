/*
 * Shared helpers for the backup use cases. newestBackup finds the latest backup file in the folder
 * kept in BackupPreferences, and readBackup reads that file's whole content as text and decodes it
 * into BackupData. Callers use them in that order and switch to the IO dispatcher themselves.
 */
package com.ralbefen.app.domain.usecase.backup

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import com.ralbefen.app.data.backup.BackupData
import com.ralbefen.app.data.source.BackupPreferences
import kotlinx.serialization.json.Json

/**
 * CreateBackupUseCase writes names with this prefix, and newestBackup filters on it.
 */
internal const val BACKUP_PREFIX = "backup_"

/** The newest backup in the chosen folder: the names carry their time, so the greatest is the newest. */
internal fun newestBackup(context: Context, backupPreferences: BackupPreferences): DocumentFile? {
    // Gives null rather than an error when no folder is chosen or the tree URI cannot be opened.
    val folder = backupPreferences.folderUri?.let { DocumentFile.fromTreeUri(context, it) } ?: return null
    // Name order equals time order only because the stamp is year-first with fixed-width fields.
    return folder.listFiles()
        .filter { it.isFile && it.name.orEmpty().startsWith(BACKUP_PREFIX) && it.name.orEmpty().endsWith(".json") }
        .maxByOrNull { it.name.orEmpty() }
}

internal fun readBackup(context: Context, json: Json, file: DocumentFile): BackupData {
    val text = context.contentResolver.openInputStream(file.uri)?.use { it.readBytes().decodeToString() }
        ?: error("Cannot read ${file.name}")
    return json.decodeFromString(BackupData.serializer(), text)
}
