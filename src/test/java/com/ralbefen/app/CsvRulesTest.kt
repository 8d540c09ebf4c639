/*
 * Tests the CSV rules at the parser level and at the import level. The parser takes a column
 * mapping and a logger that collects every warning and error into one list. Its result keeps valid
 * cards apart from numbered row errors. The import case uses an in-memory database to show
 * duplicate handling. With skipping on, questions that match existing cards in the category or
 * earlier rows of the same file are dropped; with it off, every row is inserted.
 */
package com.ralbefen.app

import androidx.room.Room
import com.ralbefen.app.data.csv.CsvColumnMapping
import com.ralbefen.app.data.csv.CsvDelimiter
import com.ralbefen.app.data.csv.CsvFlashcard
import com.ralbefen.app.data.csv.CsvLogger
import com.ralbefen.app.data.csv.CsvParseError
import com.ralbefen.app.data.csv.CsvParser
import com.ralbefen.app.data.database.AppDatabase
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.entity.FlashcardEntity
import com.ralbefen.app.data.repository.FlashcardRepository
import com.ralbefen.app.domain.usecase.csv.ImportCsvUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CsvRulesTest {
    private val warnings = mutableListOf<String>()
    /**
     * Warnings and errors go into one list so the test can count every logged message.
     */
    private val logger = object : CsvLogger {
        override fun warn(message: String) { warnings += message }
        override fun error(message: String, throwable: Throwable?) { warnings += message }
    }
    /**
     * Column indexes for question, answer and category, in that order.
     */
    private val mapping = CsvColumnMapping(0, 1, 2)

    @Test
    fun quotedFieldsHoldDelimitersQuotesAndLineBreaksAndTabsAreDetected() {
        // The header line produces no card, doubled quotes become one quote, and the second
        // record's quoted field spans a line break and may omit the category.
        val result = CsvParser(logger).parse("question,answer,category\n\"a, b\",\"say \"\"hi\"\"\",Greetings\n\"two\nlines\",x\n", mapping)
        assertEquals(listOf(CsvFlashcard("a, b", "say \"hi\"", "Greetings"), CsvFlashcard("two\nlines", "x")), result.validCards)
        // detectDelimiter chooses TAB for a line that contains a tab.
        assertEquals(CsvDelimiter.TAB, CsvParser.detectDelimiter("q\ta"))
        // With the tab detected, the comma in "a,1" stays part of the answer.
        assertEquals(listOf(CsvFlashcard("q1", "a,1")), CsvParser(logger).parse("q1\ta,1\n", mapping).validCards)
    }

    @Test
    fun badRowsBecomeLoggedErrorsWithTheirRowNumberAndLine() {
        // There is no header here, so "ok,1" is row 1 and the bad rows are numbered 2 to 5.
        val result = CsvParser(logger).parse("ok,1\nno answer,\n,no question\nalone\n\"open,2\n", mapping)
        assertEquals(listOf(CsvFlashcard("ok", "1")), result.validCards)
        // Each error keeps its raw line; the unterminated quote runs to the end of the input, so
        // its text includes the final newline.
        assertEquals(
            listOf(
                CsvParseError(2, "no answer,", "Empty answer"),
                CsvParseError(3, ",no question", "Empty question"),
                CsvParseError(4, "alone", "Missing column"),
                CsvParseError(5, "\"open,2\n", "Unterminated quoted field")
            ),
            result.errors
        )
        // Four messages are logged, one for each of the four error rows.
        assertEquals(4, warnings.size)
    }

    @Test
    fun duplicatesOfTheCategoryOrTheFileAreSkippedOnlyWhenAsked() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(appContext, AppDatabase::class.java).allowMainThreadQueries().build()
        val category = db.categoryDao().insert(CategoryEntity(name = "Animals"))
        db.flashcardDao().insert(FlashcardEntity(categoryId = category, question = "Cat?", answer = "a"))
        val import = ImportCsvUseCase(appContext, FlashcardRepository(db.flashcardDao(), db.categoryDao()), logger)
        // " cat? " differs from the stored "Cat?" only by spaces and case, and "Dog?" appears
        // twice.
        val cards = listOf(CsvFlashcard(" cat? ", "x"), CsvFlashcard("Dog?", "y"), CsvFlashcard("Dog?", "z"))
        val skipped = import.import(cards, category, skipDuplicates = true)
        // With skipping on, only the first Dog? is added, while the Cat? match and the repeated
        // Dog? are skipped.
        assertEquals(listOf(1, 2), listOf(skipped.successCount, skipped.skippedCount))
        assertEquals(3, import.import(cards, category, skipDuplicates = false).successCount)
        // 1 seeded card + 1 from the first import + 3 from the second import = 5 cards.
        assertEquals(5, db.flashcardDao().getAll().size)
    }
}
