/*
 * Exercises the backup flow end to end under Robolectric. Setting a backup folder schedules unique
 * periodic work, and that work writes a JSON backup into a folder served by a directory-backed
 * documents provider. After the data and the streak are wiped, the restore use case brings back
 * the same cards and streak. A second case checks that a malformed newest backup gives a failed
 * result that mentions JSON and leaves the streak at zero. The test WorkManager is set up in init,
 * before either test body sets a folder.
 */
package com.ralbefen.app

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.ralbefen.app.data.backup.BackupScheduler
import com.ralbefen.app.data.backup.StreakBackup
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.data.source.BackupPreferences
import com.ralbefen.app.domain.usecase.SimpleStreakUseCase
import com.ralbefen.app.domain.usecase.backup.GetBackupInfoUseCase
import com.ralbefen.app.domain.usecase.backup.RestoreBackupUseCase
import com.ralbefen.app.stubs.DirectoryDocumentsProvider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    /**
     * Backups land here, and the same folder is handed to the documents provider in both tests.
     */
    private val folder = File(appContext.filesDir, "backups")
    private val backupPreferences = BackupPreferences(appContext)
    /**
     * With ignoreUnknownKeys, both the info reader and the restore can parse backups that carry
     * fields they do not model.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val streak = SimpleStreakUseCase(SettingsRepository(appContext.getSharedPreferences("settings", Context.MODE_PRIVATE), appContext))

    /**
     * Builds a new restore use case over the database receiver of withDatabase on every call, runs
     * it at once and returns its result.
     */
    private fun restore() = withDatabase { RestoreBackupUseCase(appContext, this, streak, backupPreferences, json)() }

    init {
        val app = appContext as FloatingLearningApplication
        // The application's worker factory lets the real backup worker be built with its
        // dependencies, and SynchronousExecutor runs enqueued work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            appContext,
            Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
    }

    @Test
    fun scheduledWorkWritesABackupThatAFreshInstallFindsAndRestores() {
        seedCategory("Capitals", "France?", "Spain?")
        // Non-zero review counters on one card show that learning progress, not just card content,
        // survives the round trip.
        withDatabase { flashcardDao().getAll()[0].let { flashcardDao().update(it.copy(reviewCount = 2, correctCount = 1, incorrectCount = 1)) } }
        streak.recordActivity()
        // This snapshot is taken before any backup exists, and after the restore the cards must
        // equal it exactly.
        val saved = allCards()

        backupPreferences.setFolderUri(DirectoryDocumentsProvider.install(folder))
        // Setting the folder is what schedules the work, so exactly one entry must exist under the
        // unique name.
        assertEquals(1, WorkManager.getInstance(appContext).getWorkInfosForUniqueWork(BackupScheduler.WORK_NAME).get().size)
        // Periodic work without delay or constraints runs at once on the test WorkManager.
        val backupInfo = GetBackupInfoUseCase(appContext, backupPreferences, json)
        // Backup info stays null until a backup file can be read from the folder, so the test
        // polls for it.
        waitFor { runBlocking { backupInfo() } != null }

        // Clearing categories and resetting the streak leaves only the folder contents to restore
        // from.
        withDatabase { categoryDao().deleteAll() }
        streak.reset()
        val info = runBlocking { backupInfo() }!!
        assertEquals(1 to 2, info.categoryCount to info.flashcardCount)
        // createdAt must fall within the last minute, so it is a real wall-clock time in
        // milliseconds.
        assertTrue(System.currentTimeMillis() - info.createdAt in 0..60_000)
        val result = restore()
        assertTrue(result.success)
        assertEquals(1 to 2, result.categoriesRestored to result.flashcardsRestored)
        assertEquals(saved, allCards())
        // The streak was zeroed by reset(), so this 1 can only come from the backup.
        assertEquals(1, streak.getCurrentStreakData().currentStreak)
    }

    @Test
    fun aMalformedNewestBackupGivesAnError() {
        backupPreferences.setFolderUri(DirectoryDocumentsProvider.install(folder))
        // The far-future stamp in the name places this file after any backup the scheduled work
        // may write, so the restore picks it.
        File(folder, "backup_20990101_000000.json").writeText("{ not json")
        val result = restore()
        assertFalse(result.success)
        assertTrue(result.error!!.contains("JSON"))
        // A failed restore must leave the streak untouched, with all three values still zero.
        assertEquals(StreakBackup(0, 0, 0), streak.toBackup())
    }
}
