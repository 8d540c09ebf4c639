package com.ralbefen.app.data.source

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/** Copies the images picked for flashcards into the app's storage, and deletes them with their cards. */
@Singleton
class ImageManager @Inject constructor(@ApplicationContext private val context: Context) {
    private val directory: File get() = File(context.filesDir, "images").apply { mkdirs() }

    /** Copies the picked image and returns the path of the copy. */
    suspend fun saveImage(uri: Uri): String = withContext(Dispatchers.IO) {
        val file = File(directory, "${UUID.randomUUID()}.img")
        val input = context.contentResolver.openInputStream(uri) ?: error("Cannot open $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        file.absolutePath
    }

    fun deleteImage(path: String?) {
        if (path != null) File(path).delete()
    }
}
