package com.ralbefen.app.domain.usecase

import com.ralbefen.app.data.backup.StreakBackup
import com.ralbefen.app.data.repository.SettingsRepository
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton

/** The streak as it stands: [currentStreak] is 0 once a whole day passed without activity. */
data class StreakData(
    val currentStreak: Int,
    val highestStreak: Int,
    val lastActivityTimestamp: Long
)

/**
 * Counts the days in a row on which the learner answered a card. A second answer on the same day
 * changes nothing, one on the next day adds a day, and one after a gap starts again at 1.
 */
@Singleton
class SimpleStreakUseCase @Inject constructor(private val settingsManager: SettingsRepository) {

    fun getCurrentStreakData(now: Long = System.currentTimeMillis()): StreakData {
        val stored = settingsManager.streak
        val alive = stored.lastActivityTimestamp > 0 && day(stored.lastActivityTimestamp) >= day(now).minusDays(1)
        return StreakData(if (alive) stored.currentStreak else 0, stored.highestStreak, stored.lastActivityTimestamp)
    }

    fun recordActivity(now: Long = System.currentTimeMillis()): StreakData {
        val stored = settingsManager.streak
        val last = stored.lastActivityTimestamp
        val current = when {
            last == 0L -> 1
            day(last) == day(now) -> stored.currentStreak
            day(last) == day(now).minusDays(1) -> stored.currentStreak + 1
            else -> 1
        }
        val updated = StreakBackup(current, maxOf(stored.highestStreak, current), now)
        settingsManager.streak = updated
        return StreakData(updated.currentStreak, updated.highestStreak, now)
    }

    fun reset() {
        settingsManager.streak = StreakBackup(0, 0, 0L)
    }

    fun toBackup(): StreakBackup = settingsManager.streak

    fun restore(backup: StreakBackup) {
        settingsManager.streak = backup
    }

    private fun day(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
}
