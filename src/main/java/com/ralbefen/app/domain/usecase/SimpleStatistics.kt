package com.ralbefen.app.domain.usecase

/** Overall figures: [accuracy] is a ratio from 0 to 1. */
data class SimpleStatistics(
    val totalCards: Int,
    val studiedCards: Int,
    val accuracy: Float,
    val currentStreak: Int
)
