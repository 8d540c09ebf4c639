package com.ralbefen.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.MapColumn
import androidx.room.Query
import androidx.room.Update
import com.ralbefen.app.data.entity.FlashcardEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FlashcardDao {
    @Query("SELECT * FROM flashcards ORDER BY id")
    suspend fun getAll(): List<FlashcardEntity>

    @Query("SELECT * FROM flashcards WHERE categoryId = :categoryId ORDER BY id")
    fun observeByCategory(categoryId: Long): Flow<List<FlashcardEntity>>

    @Query("SELECT * FROM flashcards WHERE categoryId = :categoryId ORDER BY id")
    suspend fun getByCategory(categoryId: Long): List<FlashcardEntity>

    @Query("SELECT * FROM flashcards WHERE id = :id")
    suspend fun getById(id: Long): FlashcardEntity?

    @Query("SELECT * FROM flashcards WHERE isActive = 1 ORDER BY nextReviewAt, id")
    suspend fun getActive(): List<FlashcardEntity>

    @Query("SELECT categoryId, COUNT(*) AS count FROM flashcards GROUP BY categoryId")
    fun observeCountsByCategory(): Flow<Map<@MapColumn("categoryId") Long, @MapColumn("count") Int>>

    @Insert
    suspend fun insert(flashcard: FlashcardEntity): Long

    @Insert
    suspend fun insertAll(flashcards: List<FlashcardEntity>)

    @Update
    suspend fun update(flashcard: FlashcardEntity)

    @Delete
    suspend fun delete(flashcard: FlashcardEntity)

    @Query("UPDATE flashcards SET isActive = :active WHERE categoryId = :categoryId")
    suspend fun setActiveForCategory(categoryId: Long, active: Boolean)

    @Query("UPDATE flashcards SET reviewCount = 0, correctCount = 0, incorrectCount = 0, intervalDays = 0, nextReviewAt = 0, lastReviewedAt = NULL WHERE id = :id")
    suspend fun resetStatistics(id: Long)

    @Query("UPDATE flashcards SET reviewCount = 0, correctCount = 0, incorrectCount = 0, intervalDays = 0, nextReviewAt = 0, lastReviewedAt = NULL WHERE categoryId = :categoryId")
    suspend fun resetCategoryStatistics(categoryId: Long)

    @Query("UPDATE flashcards SET reviewCount = 0, correctCount = 0, incorrectCount = 0, intervalDays = 0, nextReviewAt = 0, lastReviewedAt = NULL")
    suspend fun resetAllStatistics()
}
