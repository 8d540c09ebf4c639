/*
 * Data class carrying streak day counts and mastered versus total flashcard counts.
 */
package com.ralbefen.app.presentation.viewmodel

data class EnhancedOverallStats(
    val streakDays: Int,
    val highestStreak: Int,
    val masteredFlashcards: Int,
    val totalFlashcards: Int
)
