package com.ralbefen.app.domain.usecase.backup

import android.content.Context
import com.ralbefen.app.data.backup.BackupInfo
import com.ralbefen.app.data.source.BackupPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import javax.inject.Inject

/** Date and counts of the newest backup in the folder; null when there is none or it can't be read. */
class GetBackupInfoUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val backupPreferences: BackupPreferences,
    private val json: Json
) {
    suspend operator fun invoke(): BackupInfo? = withContext(Dispatchers.IO) {
        runCatching {
            newestBackup(context, backupPreferences)?.let { readBackup(context, json, it) }
                ?.let { BackupInfo(it.createdAt, it.categories.size, it.flashcards.size) }
        }.getOrNull()
    }
}
