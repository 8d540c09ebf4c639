package com.ralbefen.app.domain.usecase

import com.ralbefen.app.data.entity.FlashcardEntity
import com.ralbefen.app.data.repository.FlashcardRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Spaced repetition: a right answer doubles the card's interval (1, 2, 4, … days), a wrong one
 * makes it due again at once.
 */
@Singleton
class SrsUseCase @Inject constructor(private val repository: FlashcardRepository) {

    /** The active card due longest ago; when none is due, the one due soonest. */
    suspend fun getNextFlashcard(now: Long = System.currentTimeMillis()): FlashcardEntity? {
        val active = repository.getActiveFlashcards()
        return active.filter { it.nextReviewAt <= now }.minByOrNull { it.nextReviewAt } ?: active.firstOrNull()
    }

    suspend fun recordAnswer(card: FlashcardEntity, correct: Boolean, now: Long = System.currentTimeMillis()): FlashcardEntity {
        val interval = when {
            !correct -> 0
            card.intervalDays == 0 -> 1
            else -> card.intervalDays * 2
        }
        val updated = card.copy(
            reviewCount = card.reviewCount + 1,
            correctCount = card.correctCount + if (correct) 1 else 0,
            incorrectCount = card.incorrectCount + if (correct) 0 else 1,
            intervalDays = interval,
            nextReviewAt = now + interval * DAY_MILLIS,
            lastReviewedAt = now
        )
        repository.updateFlashcard(updated)
        return updated
    }

    private companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
