package com.ralbefen.app.domain.usecase

import com.ralbefen.app.data.repository.SettingsRepository
import javax.inject.Inject

/** The first learning session opens with a demo flashcard, once. */
class OnboardingUseCase @Inject constructor(private val settingsManager: SettingsRepository) {
    fun shouldShowFirstDemo(): Boolean = !settingsManager.isFirstDemoShown
}
