package com.ralbefen.app.domain.usecase.csv

import android.content.Context
import android.net.Uri
import com.ralbefen.app.data.csv.CsvColumnMapping
import com.ralbefen.app.data.csv.CsvFlashcard
import com.ralbefen.app.data.csv.CsvImportResult
import com.ralbefen.app.data.csv.CsvLogger
import com.ralbefen.app.data.csv.CsvParseResult
import com.ralbefen.app.data.csv.CsvParser
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.entity.FlashcardEntity
import com.ralbefen.app.data.repository.FlashcardRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** Reads a CSV file into flashcards, then adds them to a category. */
class ImportCsvUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: FlashcardRepository,
    private val logger: CsvLogger
) {
    fun categories(): Flow<List<CategoryEntity>> = repository.observeCategories()

    /** Question in the first column, answer in the second, an optional category in the third. */
    suspend fun parse(uri: Uri, mapping: CsvColumnMapping = CsvColumnMapping(0, 1, 2)): CsvParseResult =
        withContext(Dispatchers.IO) {
            val text = context.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }
                ?: error("Cannot open the file")
            CsvParser(logger).parse(text, mapping)
        }

    /**
     * Adds each card to its own category when the file names one (created if missing), else to
     * [categoryId]. With [skipDuplicates], a card whose question is already in its category is left out.
     */
    suspend fun import(cards: List<CsvFlashcard>, categoryId: Long, skipDuplicates: Boolean): CsvImportResult {
        var imported = 0
        var skipped = 0
        val errors = mutableListOf<String>()
        val questions = mutableMapOf<Long, MutableSet<String>>()
        for (card in cards) {
            try {
                val target = card.category?.let { repository.getOrCreateCategory(it) } ?: categoryId
                val known = questions.getOrPut(target) {
                    repository.getFlashcards(target).mapTo(mutableSetOf()) { it.question.trim().lowercase() }
                }
                if (!known.add(card.question.trim().lowercase()) && skipDuplicates) {
                    skipped++
                    continue
                }
                repository.addFlashcard(FlashcardEntity(categoryId = target, question = card.question, answer = card.answer))
                imported++
            } catch (e: Exception) {
                logger.error("Import of \"${card.question}\" failed", e)
                errors += "${card.question}: ${e.message}"
            }
        }
        return CsvImportResult(imported, skipped, errors.size, errors)
    }
}
