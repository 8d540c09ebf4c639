package com.ralbefen.app

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.ralbefen.app.data.repository.SettingsRepository
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/**
 * Builds the Hilt graph, applies the kept language, and hands WorkManager the Hilt worker
 * factory so that BackupWorker gets its dependencies.
 */
@HiltAndroidApp(Application::class)
class FloatingLearningApplication : Hilt_FloatingLearningApplication(), Configuration.Provider {
    @Inject lateinit var settingsManager: SettingsRepository

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkerFactoryEntryPoint {
        fun workerFactory(): HiltWorkerFactory
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(EntryPoints.get(this, WorkerFactoryEntryPoint::class.java).workerFactory())
            .build()

    override fun onCreate() {
        super.onCreate()
        settingsManager.applyLocale()
    }
}
