package com.ralbefen.app.domain.usecase.csv

import android.content.Context
import android.net.Uri
import com.ralbefen.app.data.repository.FlashcardRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Exports every category into one file, each card with its category's name. */
class BulkExportCsvUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: FlashcardRepository
) {
    suspend fun export(uri: Uri): Int = exportCategories(context, repository, repository.getCategories(), uri)
}
