/*
 * Holds one category's cards and the edits to them. Cards and their image files are handled
 * together through ImageManager. loadCategory selects the category, and flashcards then follows
 * the repository's flow for it. Edits write to the repository and come back through that flow.
 * Images are saved before a card refers to them, and replaced files are deleted.
 */
package com.ralbefen.app.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbefen.app.data.entity.FlashcardEntity
import com.ralbefen.app.data.repository.FlashcardRepository
import com.ralbefen.app.data.source.ImageManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The cards of one category; null until they are loaded. */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class FlashcardViewModel @Inject constructor(
    private val repository: FlashcardRepository,
    private val imageManager: ImageManager
) : ViewModel() {
    private val categoryId = MutableStateFlow<Long?>(null)

    /**
     * filterNotNull keeps the value null until loadCategory is called. flatMapLatest drops the old
     * category's flow when a new id arrives, so only the latest category's cards are emitted.
     */
    val flashcards: StateFlow<List<FlashcardEntity>?> = categoryId.filterNotNull()
        .flatMapLatest { repository.observeFlashcards(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun loadCategory(id: Long) {
        categoryId.value = id
    }

    fun addFlashcard(categoryId: Long, question: String, answer: String, image: Uri?) {
        viewModelScope.launch {
            // The image is copied first, so the stored card holds ImageManager's path rather than
            // the picked Uri.
            val path = image?.let { imageManager.saveImage(it) }
            repository.addFlashcard(FlashcardEntity(categoryId = categoryId, question = question.trim(), answer = answer.trim(), imagePath = path))
        }
    }

    /** [newImage] replaces the card's image; [removeImage] drops it. The old file is deleted either way. */
    fun updateFlashcard(card: FlashcardEntity, question: String, answer: String, newImage: Uri?, removeImage: Boolean) {
        viewModelScope.launch {
            // A new image wins over removeImage. With neither set, the path stays card.imagePath
            // and nothing is deleted in the next step.
            val path = when {
                newImage != null -> imageManager.saveImage(newImage)
                removeImage -> null
                else -> card.imagePath
            }
            // Runs only when the path changed, e.g. on a replacement or a removal, so the old file
            // is dropped only when the card no longer uses it.
            if (path != card.imagePath) imageManager.deleteImage(card.imagePath)
            repository.updateFlashcard(card.copy(question = question.trim(), answer = answer.trim(), imagePath = path))
        }
    }

    fun deleteFlashcard(card: FlashcardEntity) {
        viewModelScope.launch {
            repository.deleteFlashcard(card)
            // The image goes after the card row is deleted.
            imageManager.deleteImage(card.imagePath)
        }
    }

    fun setActive(card: FlashcardEntity, active: Boolean) {
        viewModelScope.launch { repository.updateFlashcard(card.copy(isActive = active)) }
    }

    fun setAllActive(categoryId: Long, active: Boolean) {
        // Changes the active flag for every card in the category through one repository call, not
        // card by card.
        viewModelScope.launch { repository.setCategoryActive(categoryId, active) }
    }
}
