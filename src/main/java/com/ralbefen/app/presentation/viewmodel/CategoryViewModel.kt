/*
 * Gives the category list its state and its edit actions. uiState merges the repository's category
 * and card-count flows with the local search query. Any change in those three sources builds a
 * fresh CategoryUiState. Edits only write to the repository, and the resulting change comes back
 * through those same flows.
 */
package com.ralbefen.app.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.data.repository.FlashcardRepository
import com.ralbefen.app.data.source.ImageManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

data class CategoryUiState(
    val categories: List<CategoryEntity> = emptyList(),
    val isLoading: Boolean = true,
    val searchQuery: String = "",
    val cardCounts: Map<Long, Int> = emptyMap()
) {
    /**
     * A query of only spaces counts as no search.
     */
    val isSearching: Boolean get() = searchQuery.isNotBlank()

    /** The categories whose name holds the query, ignoring case; all of them without a query. */
    val filteredCategories: List<CategoryEntity>
        get() = if (isSearching) categories.filter { it.name.contains(searchQuery.trim(), ignoreCase = true) } else categories

    /**
     * False both for a search with no match and for an empty category list without a search.
     */
    val hasSearchResults: Boolean get() = filteredCategories.isNotEmpty()
}

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val repository: FlashcardRepository,
    private val imageManager: ImageManager
) : ViewModel() {
    private val searchQuery = MutableStateFlow("")

    /**
     * combine waits for all three flows to emit once, so the default state with isLoading true is
     * shown until then. Every combined state has isLoading false. Eagerly starts collecting when
     * the view model is created.
     */
    val uiState: StateFlow<CategoryUiState> = combine(
        repository.observeCategories(),
        repository.observeCardCounts(),
        searchQuery
    ) { categories, counts, query -> CategoryUiState(categories, false, query, counts) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CategoryUiState())

    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    fun addCategory(name: String) {
        // Names are trimmed before saving, here and in renameCategory.
        viewModelScope.launch { repository.addCategory(name.trim()) }
    }

    fun renameCategory(category: CategoryEntity, name: String) {
        viewModelScope.launch { repository.updateCategory(category.copy(name = name.trim())) }
    }

    /** Deletes the category with its cards and their images. */
    fun deleteCategory(category: CategoryEntity) {
        viewModelScope.launch {
            // The card list is read before the category is deleted, because the cards and their
            // image paths can no longer be looked up afterwards.
            repository.getFlashcards(category.id).forEach { imageManager.deleteImage(it.imagePath) }
            repository.deleteCategory(category)
        }
    }
}
