package com.ralbefen.app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralbefen.app.data.repository.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** After a reboot, starts the learning session again if one was running, with its kept interval. */
@AndroidEntryPoint(BroadcastReceiver::class)
class LearningRestartReceiver : Hilt_LearningRestartReceiver() {
    @Inject lateinit var settingsManager: SettingsRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_BOOT_COMPLETED && settingsManager.isLearningActive) {
            LearningServiceManager.startTimer(context)
        }
    }
}
