/*
 * Checks two category rules without the UI: the search filter in CategoryUiState and cascading
 * deletion through CategoryViewModel. The filter trims the query and matches any part of a name
 * regardless of case, and a blank query counts as no search. Deletion completes asynchronously, so
 * the test polls the database first. It then checks that only the other category and its card
 * remain and that the deleted card's image file is gone.
 */
package com.ralbefen.app

import androidx.room.Room
import com.ralbefen.app.data.database.AppDatabase
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.entity.FlashcardEntity
import com.ralbefen.app.data.repository.FlashcardRepository
import com.ralbefen.app.data.source.ImageManager
import com.ralbefen.app.presentation.viewmodel.CategoryUiState
import com.ralbefen.app.presentation.viewmodel.CategoryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CategoryRulesTest {
    @Test
    fun searchMatchesPartOfTheNameIgnoringCaseAndABlankQueryShowsAll() {
        val categories = listOf("Animals", "Plants", "Sea animals").mapIndexed { i, name -> CategoryEntity(i + 1L, name) }
        // " ANI " trims to "ani", which matches Animals and Sea animals but not Plants.
        val found = CategoryUiState(categories, isLoading = false, searchQuery = " ANI ")
        assertEquals(listOf("Animals", "Sea animals"), found.filteredCategories.map { it.name })
        assertEquals(true to true, found.isSearching to found.hasSearchResults)
        // "rock" matches no name, so there are no search results.
        assertFalse(CategoryUiState(categories, false, "rock").hasSearchResults)
        val blank = CategoryUiState(categories, false, "  ")
        // A whitespace-only query is not a search and returns the list unchanged.
        assertEquals(false to categories, blank.isSearching to blank.filteredCategories)
    }

    @Test
    fun deletingACategoryDeletesItsCardsAndTheirImagesOnly() {
        // allowMainThreadQueries lets the runBlocking DAO calls run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(appContext, AppDatabase::class.java).allowMainThreadQueries().build()
        // Only q1 points at this file, so its absence afterwards shows that images of deleted
        // cards are removed.
        val image = File(appContext.filesDir, "card.img").apply { writeText("x") }
        val (doomed, kept) = runBlocking {
            val doomed = db.categoryDao().insert(CategoryEntity(name = "Doomed"))
            val kept = db.categoryDao().insert(CategoryEntity(name = "Kept"))
            db.flashcardDao().insert(FlashcardEntity(categoryId = doomed, question = "q1", answer = "a", imagePath = image.path))
            db.flashcardDao().insert(FlashcardEntity(categoryId = doomed, question = "q2", answer = "a"))
            db.flashcardDao().insert(FlashcardEntity(categoryId = kept, question = "q3", answer = "a"))
            doomed to kept
        }
        val viewModel = CategoryViewModel(FlashcardRepository(db.flashcardDao(), db.categoryDao()), ImageManager(appContext))
        // The deletion finishes asynchronously, so the test waits for the category count to drop
        // to 1 before checking the rest.
        viewModel.deleteCategory(runBlocking { db.categoryDao().getById(doomed)!! })
        waitFor { runBlocking { db.categoryDao().count() } == 1 }
        assertEquals(listOf("q3"), runBlocking { db.flashcardDao().getAll() }.map { it.question })
        assertEquals(kept, runBlocking { db.categoryDao().getAll() }.single().id)
        assertFalse(image.exists())
    }
}
