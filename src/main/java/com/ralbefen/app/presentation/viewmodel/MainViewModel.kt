/*
 * Drives the main screen. uiState combines the learning service's active flag and countdown with a
 * locally held active-card count and overall statistics. refreshFlashcardCount fills those last
 * two from the repository and StatisticsUseCase. Session control goes to LearningServiceManager. A
 * start that must wait for the overlay permission stores its interval with setPendingInterval.
 * startPendingLearning later saves that interval and starts with it.
 */
package com.ralbefen.app.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbefen.app.data.repository.FlashcardRepository
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.domain.usecase.OnboardingUseCase
import com.ralbefen.app.domain.usecase.StatisticsUseCase
import com.ralbefen.app.service.LearningServiceManager
import com.ralbefen.app.util.PermissionHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

data class MainUiState(
    val isServiceActive: Boolean = false,
    val activeFlashcardCount: Int = 0,
    /** Seconds until the next card; null while none is counted down. */
    val nextFlashcardCountdown: Int? = null,
    val statistics: EnhancedOverallStats? = null
)

/** The main screen: the learning session's state and controls, and the overall figures. */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: FlashcardRepository,
    private val onboardingUseCase: OnboardingUseCase,
    private val statisticsUseCase: StatisticsUseCase,
    private val learningServiceManager: LearningServiceManager,
    private val settingsManager: SettingsRepository,
    private val permissionHelper: PermissionHelper
) : ViewModel() {
    /**
     * Both hold 0 and null until refreshFlashcardCount has run.
     */
    private val activeFlashcardCount = MutableStateFlow(0)
    private val statistics = MutableStateFlow<EnhancedOverallStats?>(null)
    /**
     * An interval chosen before the overlay permission was granted; null when nothing is waiting.
     */
    private var pendingInterval: Int? = null

    val uiState: StateFlow<MainUiState> = combine(
        learningServiceManager.isServiceActive,
        learningServiceManager.countdown,
        activeFlashcardCount,
        statistics
    ) { active, countdown, count, stats -> MainUiState(active, count, countdown, stats) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MainUiState())

    init {
        // Records the sticky ever-disabled flag if optimisation is already off when the view model
        // is created.
        if (permissionHelper.isBatteryOptimizationDisabled()) settingsManager.hasBatteryOptimizationEverBeenDisabled = true
    }

    /** MainScreen calls this each time it is shown. */
    fun refreshFlashcardCount() {
        viewModelScope.launch {
            val cards = repository.getAllFlashcards()
            activeFlashcardCount.value = cards.count { it.isActive }
            // Statistics change only on success; on failure the last figures stay. The highest
            // streak comes from settings, not from the statistics result.
            statisticsUseCase.getSimpleStatistics().onSuccess { statistics.value = overallStats(it, cards, settingsManager.streak.highestStreak) }
        }
    }

    fun isBatteryOptimizationSkipped(): Boolean = settingsManager.isBatteryOptimizationSkipped
    fun hasBatteryOptimizationEverBeenDisabled(): Boolean = settingsManager.hasBatteryOptimizationEverBeenDisabled
    fun skipBatteryOptimization() {
        settingsManager.isBatteryOptimizationSkipped = true
    }

    /** Intervals offered in the dialog, in seconds. */
    fun getAvailableIntervals(): List<Int> = listOf(60, 300, 600, 900, 1800, 3600)

    fun setPendingInterval(seconds: Int) {
        pendingInterval = seconds
    }

    /** Starts the session that waited for the overlay permission, if any. */
    fun startPendingLearning() {
        pendingInterval?.let {
            // Cleared before starting, so a second call does nothing until a new interval is set.
            pendingInterval = null
            // The interval is saved to settings before the session starts with it.
            updateInterval(it)
            startLearningWithInterval(it)
        }
    }

    fun updateInterval(seconds: Int) {
        settingsManager.learningInterval = seconds
    }

    fun shouldShowFirstDemo(): Boolean = onboardingUseCase.shouldShowFirstDemo()

    fun startLearningWithInterval(seconds: Int) = learningServiceManager.startLearning(seconds)

    fun toggleLearningService() {
        // Reads the current active flag at call time. Starting here passes no interval, unlike
        // startLearningWithInterval.
        if (learningServiceManager.isServiceActive.value) learningServiceManager.stopLearning()
        else learningServiceManager.startLearning()
    }
}
