package com.ralbefen.app.data.backup

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralbefen.app.data.dao.CategoryDao
import com.ralbefen.app.data.source.BackupPreferences
import com.ralbefen.app.domain.usecase.backup.CreateBackupUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/** The automatic backup: writes one when a folder is set and there is something to keep. */
@HiltWorker
class BackupWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val createBackupUseCase: CreateBackupUseCase,
    private val backupPreferences: BackupPreferences,
    private val categoryDao: CategoryDao
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        if (!backupPreferences.hasFolderConfigured || categoryDao.count() == 0) return Result.success()
        return if (createBackupUseCase().isSuccess) Result.success() else Result.retry()
    }
}
