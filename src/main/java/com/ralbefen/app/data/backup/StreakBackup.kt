package com.ralbefen.app.data.backup

import kotlinx.serialization.Serializable

/**
 * Streak data for backup/restore.
 *
 * @property currentStreak Current streak of consecutive days with activity
 * @property highestStreak All-time longest streak achieved
 * @property lastActivityTimestamp Timestamp of last recorded study activity
 */
@Serializable
data class StreakBackup(
    val currentStreak: Int,
    val highestStreak: Int,
    val lastActivityTimestamp: Long
)
