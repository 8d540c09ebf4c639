/*
 * Keeps the learning session running as a foreground service. onCreate creates the notification
 * channel and enters the foreground. Each onStartCommand replaces any running countdown with a new
 * one and publishes the remaining seconds through ServiceStateManager. When a countdown ends and
 * there is at least one active card, the service starts OverlayService; with none, it counts
 * again. onDestroy cancels the countdown and marks the session inactive.
 */
package com.ralbefen.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.ralbefen.app.R
import com.ralbefen.app.data.repository.FlashcardRepository
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.domain.manager.ServiceStateManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The running learning session: counts the interval down in the foreground and then asks
 * OverlayService to show the next card. Each start counts a fresh interval.
 */
@AndroidEntryPoint(LifecycleService::class)
class TimerForegroundService : Hilt_TimerForegroundService() {
    @Inject lateinit var flashcardRepository: FlashcardRepository
    @Inject lateinit var settingsManager: SettingsRepository
    @Inject lateinit var serviceCommunicationManager: ServiceStateManager

    private var countdown: Job? = null

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(NotificationManager::class.java)
        // Creating a channel whose id already exists changes only its name and description, so
        // each onCreate can make this call.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.status_learning_title), NotificationManager.IMPORTANCE_LOW)
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.status_learning_active))
            .setOngoing(true)
            .build()
        // A service started through startForegroundService must call startForeground within a
        // short time, so this call happens in onCreate rather than after the first countdown.
        startForeground(NOTIFICATION_ID, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        serviceCommunicationManager.setServiceActive(true)
        // Cancelling first makes each start count from the full interval, so with a 60-second
        // interval and 12 seconds left, a new start begins again at 60.
        countdown?.cancel()
        countdown = lifecycleScope.launch {
            do {
                // Counts down from learningInterval to 1 at one second per step, so an interval of
                // 3 publishes 3, 2 and 1 over about 3 seconds. An interval of 0 or less gives an
                // empty range and publishes nothing.
                for (remaining in settingsManager.learningInterval downTo 1) {
                    serviceCommunicationManager.updateCountdown(remaining)
                    delay(1000)
                }
                // Null tells observers the countdown has ended.
                serviceCommunicationManager.updateCountdown(null)
                // With no active card there is nothing to show: the next interval starts at once.
            } while (flashcardRepository.getActiveFlashcards().isEmpty())
            // Only the job ends here, not the service. OverlayService's finish starts this service
            // again through resumeTimer for the next interval.
            startService(Intent(this@TimerForegroundService, OverlayService::class.java))
        }
        // After a kill, START_STICKY lets the system recreate the service and call onStartCommand
        // with a null intent, which starts a new countdown.
        return START_STICKY
    }

    override fun onDestroy() {
        countdown?.cancel()
        // Runs on each stop, including stopLearning's, so observers see the session as inactive.
        serviceCommunicationManager.setServiceActive(false)
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL_ID = "learning_session"
        const val NOTIFICATION_ID = 1
    }
}
