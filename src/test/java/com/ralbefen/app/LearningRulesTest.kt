/*
 * Checks learning rules directly against an in-memory database: the spaced-repetition update, the
 * choice of the next card, custom interval parsing and day streaks. SrsUseCase and the streak use
 * case take the time as an argument, so every expected value is a fixed number. card() reuses or
 * creates category C and returns the row as stored, including any defaults filled in on insert.
 */
package com.ralbefen.app

import android.content.Context
import androidx.room.Room
import com.ralbefen.app.data.database.AppDatabase
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.entity.FlashcardEntity
import com.ralbefen.app.data.repository.FlashcardRepository
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.domain.usecase.SimpleStreakUseCase
import com.ralbefen.app.domain.usecase.SrsUseCase
import com.ralbefen.app.presentation.component.parseCustomInterval
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class LearningRulesTest {
    private val db = Room.inMemoryDatabaseBuilder(appContext, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = FlashcardRepository(db.flashcardDao(), db.categoryDao())
    private val srs = SrsUseCase(repository)
    /**
     * Milliseconds in one day.
     */
    private val day = 24L * 60 * 60 * 1000

    private fun card(question: String, active: Boolean = true, nextReviewAt: Long = 0) = runBlocking {
        // Looking C up by name first means later calls add cards to the same category instead of
        // creating another.
        val category = db.categoryDao().getByName("C")?.id ?: db.categoryDao().insert(CategoryEntity(name = "C"))
        val id = db.flashcardDao().insert(FlashcardEntity(categoryId = category, question = question, answer = "a", isActive = active, nextReviewAt = nextReviewAt))
        db.flashcardDao().getById(id)!!
    }

    @Test
    fun rightAnswersDoubleTheIntervalAndAWrongOneMakesTheCardDueAgain() = runBlocking {
        val now = 1_000_000L
        // The first right answer on a new card gives a 1-day interval, due at now + day.
        var c = srs.recordAnswer(card("q"), correct = true, now = now)
        assertEquals(1, c.intervalDays)
        assertEquals(now + day, c.nextReviewAt)
        c = srs.recordAnswer(c, correct = true, now = now)
        // Each right answer doubles the interval, 1 to 2 to 4, and at 4 days the card counts as
        // mastered.
        c = srs.recordAnswer(c, correct = true, now = now)
        assertEquals(4, c.intervalDays)
        assertEquals(true, c.isMastered)
        // A wrong answer resets the interval to 0 and makes the card due at now, while the
        // counters keep growing to 4 reviews, 3 right and 1 wrong.
        c = srs.recordAnswer(c, correct = false, now = now)
        assertEquals(0, c.intervalDays)
        assertEquals(now, c.nextReviewAt)
        assertEquals(listOf(4, 3, 1), listOf(c.reviewCount, c.correctCount, c.incorrectCount))
        // recordAnswer also saves the card, so the stored row equals the returned one.
        assertEquals(c, db.flashcardDao().getById(c.id))
    }

    @Test
    fun theNextCardIsTheActiveOneDueLongestAgoOrElseTheOneDueSoonest() = runBlocking {
        // This card is the most overdue but is inactive, so it must never be chosen.
        card("inactive and overdue", active = false, nextReviewAt = 1)
        card("due later", nextReviewAt = 500)
        card("overdue", nextReviewAt = 100)
        // At 1000 both active cards are due, and the one due at 100 has waited longest.
        assertEquals("overdue", srs.getNextFlashcard(now = 1000)!!.question)
        // At 50 no card is due yet, so the one due soonest, at 100, is returned.
        assertEquals("overdue", srs.getNextFlashcard(now = 50)!!.question)
        db.flashcardDao().setActiveForCategory(db.categoryDao().getByName("C")!!.id, false)
        // With every card in C switched off, no card is returned.
        assertNull(srs.getNextFlashcard(now = 1000))
    }

    @Test
    fun aCustomIntervalIsAWholeNumberOfAtLeastTenSeconds() {
        // "9" is below 10, "1.5" is not whole and "ten" is not a number, while " 10 " is trimmed
        // and accepted.
        assertEquals(listOf(null, null, null, 10, 90), listOf("9", "1.5", "ten", " 10 ", "90").map(::parseCustomInterval))
    }

    @Test
    fun streakCountsDaysInARowAndStartsAgainAfterAGap() {
        val streak = SimpleStreakUseCase(SettingsRepository(appContext.getSharedPreferences("settings", Context.MODE_PRIVATE), appContext))
        // Converts a local date and hour to epoch milliseconds, so day boundaries follow the
        // system time zone.
        fun at(date: String, hour: Int) = LocalDate.parse(date).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(1, streak.recordActivity(at("2026-03-01", 9)).currentStreak)
        // A second activity on the same day leaves the streak at 1.
        assertEquals(1, streak.recordActivity(at("2026-03-01", 22)).currentStreak)
        assertEquals(2, streak.recordActivity(at("2026-03-02", 8)).currentStreak)
        // On the day after the last activity, the streak still counts as 2.
        assertEquals(2, streak.getCurrentStreakData(at("2026-03-03", 20)).currentStreak)
        // Two days after the last activity, with no activity in between, the streak reads 0.
        assertEquals(0, streak.getCurrentStreakData(at("2026-03-04", 8)).currentStreak)
        val afterGap = streak.recordActivity(at("2026-03-05", 8))
        // After the gap a new run starts at 1, while the best streak of 2 is kept.
        assertEquals(listOf(1, 2), listOf(afterGap.currentStreak, afterGap.highestStreak))
    }
}
