package com.ralbefen.app

import android.content.Context
import androidx.room.Room
import com.ralbefen.app.data.database.AppDatabase
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.entity.FlashcardEntity
import com.ralbefen.app.data.repository.FlashcardRepository
import com.ralbefen.app.data.repository.SettingsRepository
import com.ralbefen.app.domain.usecase.SimpleStreakUseCase
import com.ralbefen.app.domain.usecase.StatisticsUseCase
import com.ralbefen.app.presentation.viewmodel.EnhancedOverallStats
import com.ralbefen.app.presentation.viewmodel.FlashcardStats
import com.ralbefen.app.presentation.viewmodel.overallStats
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticsRulesTest {
    @Test
    fun accuracyIsRightOverAllAnswersAndMasteredMeansAnIntervalOfFourDays() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(appContext, AppDatabase::class.java).allowMainThreadQueries().build()
        val streak = SimpleStreakUseCase(SettingsRepository(appContext.getSharedPreferences("settings", Context.MODE_PRIVATE), appContext))
        val statistics = StatisticsUseCase(FlashcardRepository(db.flashcardDao(), db.categoryDao()), streak)
        val category = db.categoryDao().insert(CategoryEntity(name = "C"))
        db.flashcardDao().insert(FlashcardEntity(categoryId = category, question = "new", answer = "a"))
        assertEquals(0f, statistics.getSimpleStatistics().getOrThrow().accuracy)

        db.flashcardDao().insert(FlashcardEntity(categoryId = category, question = "m", answer = "a", reviewCount = 3, correctCount = 3, intervalDays = 4))
        db.flashcardDao().insert(FlashcardEntity(categoryId = category, question = "w", answer = "a", reviewCount = 1, incorrectCount = 1, intervalDays = 2))
        streak.recordActivity()
        val stats = statistics.getSimpleStatistics().getOrThrow()
        assertEquals(0.75f, stats.accuracy)
        assertEquals(2, stats.studiedCards)
        assertEquals(EnhancedOverallStats(1, 5, 1, 3), overallStats(stats, db.flashcardDao().getAll(), highestStreak = 5))
        assertEquals(0f, FlashcardStats(1, "q", 0, 0, 0, false).accuracy)
    }
}
