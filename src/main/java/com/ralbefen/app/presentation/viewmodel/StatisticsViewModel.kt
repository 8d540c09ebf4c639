/*
 * Builds the statistics screen's state from the repository's cards and categories,
 * StatisticsUseCase's summary and the streak data. loadStatistics gathers everything in one
 * coroutine and publishes it in a single update, which also turns isLoading off; loadCategoryName
 * sets only the selected category's name. Each reset runs first and then reloads through
 * resetThen, so the screen shows the figures after the reset. All writes go through
 * MutableStateFlow.update, so the fields one call sets keep what the other calls set.
 */
package com.ralbefen.app.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbefen.app.data.entity.FlashcardEntity
import com.ralbefen.app.data.repository.FlashcardRepository
import com.ralbefen.app.domain.usecase.SimpleStatistics
import com.ralbefen.app.domain.usecase.SimpleStreakUseCase
import com.ralbefen.app.domain.usecase.StatisticsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/** One card's answers. */
data class FlashcardStats(
    val id: Long,
    val question: String,
    val totalAttempts: Int,
    val correctCount: Int,
    val incorrectCount: Int,
    val isMastered: Boolean
) {
    /** Right answers as a ratio from 0 to 1; 0 before the first answer. */
    val accuracy: Float get() = if (totalAttempts > 0) correctCount.toFloat() / totalAttempts else 0f
}

/**
 * One category's cards with totals summed over them. Accuracy divides all correct answers by all
 * attempts, so busier cards weigh more: 9 of 10 and 0 of 2 give 9/12 = 0.75, not the mean of 0.9
 * and 0, which is 0.45.
 */
data class CategoryStats(
    val categoryId: Long,
    val categoryName: String,
    val flashcards: List<FlashcardStats>
) {
    val totalAttempts: Int get() = flashcards.sumOf { it.totalAttempts }
    val accuracy: Float get() = if (totalAttempts > 0) flashcards.sumOf { it.correctCount }.toFloat() / totalAttempts else 0f
}

/**
 * isLoading starts true, so the screen waits for the first loadStatistics result; overall stays
 * null when that load gets no summary.
 */
data class StatisticsUiState(
    val overall: EnhancedOverallStats? = null,
    val accuracy: Float = 0f,
    val categoryStats: List<CategoryStats> = emptyList(),
    val selectedCategoryName: String? = null,
    val isLoading: Boolean = true
)

/** The figures that the main and statistics screens show, from StatisticsUseCase's. */
internal fun overallStats(stats: SimpleStatistics, cards: List<FlashcardEntity>, highestStreak: Int) = EnhancedOverallStats(
    streakDays = stats.currentStreak,
    highestStreak = maxOf(highestStreak, stats.currentStreak),
    masteredFlashcards = cards.count { it.isMastered },
    totalFlashcards = stats.totalCards
)

@HiltViewModel
class StatisticsViewModel @Inject constructor(
    private val statisticsUseCase: StatisticsUseCase,
    private val repository: FlashcardRepository,
    private val simpleStreakUseCase: SimpleStreakUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(StatisticsUiState())
    val uiState: StateFlow<StatisticsUiState> = _uiState.asStateFlow()

    // A category with no cards still gets an entry with an empty list, while a card whose
    // categoryId matches no category appears in no CategoryStats but still counts in overall.
    fun loadStatistics() {
        viewModelScope.launch {
            val cards = repository.getAllFlashcards()
            // getOrNull turns a failed Result into null, which leaves overall null and accuracy 0
            // while the category figures still load.
            val stats = statisticsUseCase.getSimpleStatistics().getOrNull()
            // Grouping once lets each category look up its cards by id instead of filtering the
            // whole list again for each category.
            val byCategory = cards.groupBy { it.categoryId }
            val categories = repository.getCategories().map { category ->
                CategoryStats(category.id, category.name, byCategory[category.id].orEmpty().map {
                    // The card's reviewCount becomes totalAttempts, so FlashcardStats.accuracy
                    // divides correctCount by it.
                    FlashcardStats(it.id, it.question, it.reviewCount, it.correctCount, it.incorrectCount, it.isMastered)
                })
            }
            _uiState.update {
                it.copy(
                    overall = stats?.let { s -> overallStats(s, cards, simpleStreakUseCase.getCurrentStreakData().highestStreak) },
                    accuracy = stats?.accuracy ?: 0f,
                    categoryStats = categories,
                    isLoading = false
                )
            }
        }
    }

    fun loadCategoryName(categoryId: Long) {
        viewModelScope.launch {
            // A category that is not found yields a null name.
            _uiState.update { it.copy(selectedCategoryName = repository.getCategory(categoryId)?.name) }
        }
    }

    fun resetFlashcardStatistics(flashcardId: Long) = resetThen { repository.resetFlashcardStatistics(flashcardId) }

    fun resetCategoryStatistics(categoryId: Long) = resetThen { repository.resetCategoryStatistics(categoryId) }

    /** Every card's answers and the streak. */
    fun resetAllStatistics() = resetThen {
        repository.resetAllStatistics()
        simpleStreakUseCase.reset()
    }

    // The reset and the reload run in one coroutine, so loadStatistics starts only after the reset
    // has returned and reads the figures it left.
    private fun resetThen(reset: suspend () -> Unit) {
        viewModelScope.launch {
            reset()
            loadStatistics()
        }
    }
}
