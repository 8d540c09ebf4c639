package com.ralbefen.app.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * One card with its answer statistics and its spaced-repetition schedule. Deleting its category
 * deletes it too.
 */
@Serializable
@Entity(
    tableName = "flashcards",
    foreignKeys = [ForeignKey(
        entity = CategoryEntity::class,
        parentColumns = ["id"],
        childColumns = ["categoryId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("categoryId")]
)
data class FlashcardEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val categoryId: Long,
    val question: String,
    val answer: String,
    val imagePath: String? = null,
    val isActive: Boolean = true,
    val reviewCount: Int = 0,
    val correctCount: Int = 0,
    val incorrectCount: Int = 0,
    /** Days until the next review after a correct answer; 0 while the card is being learned. */
    val intervalDays: Int = 0,
    val nextReviewAt: Long = 0,
    val lastReviewedAt: Long? = null,
    val createdAt: Long = System.currentTimeMillis()
) {
    /** Mastered once three answers in a row were right (the interval doubles from 1 day). */
    val isMastered: Boolean get() = intervalDays >= MASTERED_INTERVAL_DAYS

    companion object {
        const val MASTERED_INTERVAL_DAYS = 4
    }
}
