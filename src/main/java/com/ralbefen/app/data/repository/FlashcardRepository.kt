package com.ralbefen.app.data.repository

import com.ralbefen.app.data.dao.CategoryDao
import com.ralbefen.app.data.dao.FlashcardDao
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.entity.FlashcardEntity
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

/** Categories and their flashcards in the Room database. */
@Singleton
class FlashcardRepository @Inject constructor(
    private val flashcardDao: FlashcardDao,
    private val categoryDao: CategoryDao
) {
    fun observeCategories(): Flow<List<CategoryEntity>> = categoryDao.observeAll()
    fun observeCardCounts(): Flow<Map<Long, Int>> = flashcardDao.observeCountsByCategory()
    fun observeFlashcards(categoryId: Long): Flow<List<FlashcardEntity>> = flashcardDao.observeByCategory(categoryId)

    suspend fun getCategories(): List<CategoryEntity> = categoryDao.getAll()
    suspend fun getCategory(id: Long): CategoryEntity? = categoryDao.getById(id)
    suspend fun getAllFlashcards(): List<FlashcardEntity> = flashcardDao.getAll()
    suspend fun getFlashcards(categoryId: Long): List<FlashcardEntity> = flashcardDao.getByCategory(categoryId)
    suspend fun getFlashcard(id: Long): FlashcardEntity? = flashcardDao.getById(id)

    /** Active cards, the one due soonest first. */
    suspend fun getActiveFlashcards(): List<FlashcardEntity> = flashcardDao.getActive()

    suspend fun addCategory(name: String): Long = categoryDao.insert(CategoryEntity(name = name))
    suspend fun updateCategory(category: CategoryEntity) = categoryDao.update(category)

    /** The category's cards go with it (foreign key cascade). */
    suspend fun deleteCategory(category: CategoryEntity) = categoryDao.delete(category)

    /** The category of that name, created when there is none. */
    suspend fun getOrCreateCategory(name: String): Long =
        categoryDao.getByName(name)?.id ?: addCategory(name)

    suspend fun addFlashcard(flashcard: FlashcardEntity): Long = flashcardDao.insert(flashcard)
    suspend fun updateFlashcard(flashcard: FlashcardEntity) = flashcardDao.update(flashcard)
    suspend fun deleteFlashcard(flashcard: FlashcardEntity) = flashcardDao.delete(flashcard)
    suspend fun setCategoryActive(categoryId: Long, active: Boolean) = flashcardDao.setActiveForCategory(categoryId, active)

    suspend fun resetFlashcardStatistics(id: Long) = flashcardDao.resetStatistics(id)
    suspend fun resetCategoryStatistics(categoryId: Long) = flashcardDao.resetCategoryStatistics(categoryId)
    suspend fun resetAllStatistics() = flashcardDao.resetAllStatistics()
}
