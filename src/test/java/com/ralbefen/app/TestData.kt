package com.ralbefen.app

import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ralbefen.app.data.database.AppDatabase
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.entity.FlashcardEntity
import kotlinx.coroutines.runBlocking

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/** Opens the app's own database file beside the app, for setting up and checking what the app did. */
fun <T> withDatabase(block: suspend AppDatabase.() -> T): T {
    val db = Room.databaseBuilder(appContext, AppDatabase::class.java, "floating_learning.db").allowMainThreadQueries().build()
    return try {
        runBlocking { db.block() }
    } finally {
        db.close()
    }
}

/** A category with cards of the given questions (answers "A: question"); returns its id. */
fun seedCategory(name: String, vararg questions: String, active: Boolean = true): Long = withDatabase {
    val id = categoryDao().insert(CategoryEntity(name = name))
    questions.forEach { flashcardDao().insert(FlashcardEntity(categoryId = id, question = it, answer = "A: $it", isActive = active)) }
    id
}

fun allCards(): List<FlashcardEntity> = withDatabase { flashcardDao().getAll() }

/** Waits until a node shows [text] (room queries and flows answer on other threads), then returns it. */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 10_000): SemanticsNodeInteraction {
    waitUntil(timeoutMillis) { onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    return onAllNodesWithText(text, useUnmergedTree = true)[0]
}
