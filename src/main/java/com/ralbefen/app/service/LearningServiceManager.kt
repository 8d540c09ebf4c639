package com.ralbefen.app.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.domain.manager.ServiceStateManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/** Starts and stops a learning session: the timer service and, through it, the floating cards. */
class LearningServiceManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsManager: SettingsRepository,
    private val serviceCommunicationManager: ServiceStateManager
) {
    val isServiceActive: StateFlow<Boolean> get() = serviceCommunicationManager.isServiceActive
    val countdown: StateFlow<Int?> get() = serviceCommunicationManager.countdown

    fun startLearning(intervalSeconds: Int = settingsManager.learningInterval) {
        settingsManager.learningInterval = intervalSeconds
        settingsManager.isLearningActive = true
        startTimer(context)
    }

    fun stopLearning() {
        settingsManager.isLearningActive = false
        context.stopService(Intent(context, TimerForegroundService::class.java))
        context.stopService(Intent(context, OverlayService::class.java))
        serviceCommunicationManager.setServiceActive(false)
    }

    /** After a card was closed: the timer counts the next interval down. */
    fun resumeTimer() {
        if (settingsManager.isLearningActive) startTimer(context)
    }

    companion object {
        /** Starts (or resumes) the timer service with the interval kept in the settings. */
        fun startTimer(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, TimerForegroundService::class.java))
        }
    }
}
