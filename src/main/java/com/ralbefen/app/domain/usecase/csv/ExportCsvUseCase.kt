/*
 * Turns categories into rows of question, answer and category name, writes them through writeCsv
 * to a URI on the IO dispatcher and returns the row count. ExportCsvUseCase looks up one category
 * and passes it to that shared function. It also exposes the category and card-count flows for the
 * screen that picks the category.
 */
package com.ralbefen.app.domain.usecase.csv

import android.content.Context
import android.net.Uri
import com.ralbefen.app.data.csv.writeCsv
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.repository.FlashcardRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** Writes the cards of the given categories into a CSV file that the importer reads back. */
internal suspend fun exportCategories(
    context: Context,
    repository: FlashcardRepository,
    categories: List<CategoryEntity>,
    uri: Uri
): Int = withContext(Dispatchers.IO) {
    val rows = categories.flatMap { category ->
        repository.getFlashcards(category.id).map { listOf(it.question, it.answer, category.name) }
    }
    // Mode "wt" truncates an existing file, so a shorter export leaves no old bytes behind. A null
    // stream throws, and the caller gets an exception instead of a count.
    context.contentResolver.openOutputStream(uri, "wt")?.use { it.write(writeCsv(rows).encodeToByteArray()) }
        ?: error("Cannot write the file")
    rows.size
}

/** Exports one category; returns the number of cards written. */
class ExportCsvUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: FlashcardRepository
) {
    fun categories() = repository.observeCategories()
    fun cardCounts() = repository.observeCardCounts()

    suspend fun export(categoryId: Long, uri: Uri): Int {
        // An unknown id throws instead of exporting an empty file.
        val category = repository.getCategory(categoryId) ?: error("Category not found")
        return exportCategories(context, repository, listOf(category), uri)
    }
}
