/*
 * Summarises study progress from every stored flashcard plus the current streak taken from
 * SimpleStreakUseCase, wrapping the outcome in a Result.
 */
package com.ralbefen.app.domain.usecase

import com.ralbefen.app.data.repository.FlashcardRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 統計計算 UseCase
 * 学習状況の統計情報を提供
 */
@Singleton
class StatisticsUseCase @Inject constructor(
    private val repository: FlashcardRepository,
    private val simpleStreakUseCase: SimpleStreakUseCase
) {

    /**
     * Loads all cards once, derives the counts and accuracy from them, then asks the streak use
     * case; an exception from either call comes back as Result.failure instead of being thrown.
     */
    suspend fun getSimpleStatistics(): Result<SimpleStatistics> {
        return try {
            val allCards = repository.getAllFlashcards()
            
            val totalCards = allCards.size
            // A card counts as studied once its reviewCount is above zero.
            val studiedCards = allCards.count { it.reviewCount > 0 }
            val totalCorrect = allCards.sumOf { it.correctCount }
            val totalIncorrect = allCards.sumOf { it.incorrectCount }
            val totalAnswers = totalCorrect + totalIncorrect
            
            // Accuracy is a fraction from 0 to 1, e.g. 30 correct and 10 incorrect gives 30/40 =
            // 0.75; with no answers it is 0 rather than NaN.
            val accuracy = if (totalAnswers > 0) {
                totalCorrect.toFloat() / totalAnswers.toFloat()
            } else 0f
            
            Result.success(
                SimpleStatistics(
                    totalCards = totalCards,
                    studiedCards = studiedCards,
                    accuracy = accuracy,
                    currentStreak = simpleStreakUseCase.getCurrentStreakData().currentStreak
                )
            )
            
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
