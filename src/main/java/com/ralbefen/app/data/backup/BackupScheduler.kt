package com.ralbefen.app.data.backup

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Runs BackupWorker once a day; scheduling again keeps the work already planned. */
class BackupScheduler @Inject constructor(@ApplicationContext private val context: Context) {
    fun schedule() {
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<BackupWorker>(1, TimeUnit.DAYS).build()
        )
    }

    companion object {
        const val WORK_NAME = "automatic_backup"
    }
}
