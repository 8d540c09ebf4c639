/*
 * Lays out the category settings screen as one column: a search bar, CSV import and export
 * actions, a loading indicator and the category section. Each part is switched on or off from the
 * current CategoryUiState. Reading categoryUiState.value during composition makes the column
 * recompose whenever the view model publishes a new state. The dialog flags and the selected
 * category are MutableStates handed down to child content, so a change made by a child is seen by
 * whoever owns them.
 */
package com.ralbefen.app.presentation.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ralbefen.app.R
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.presentation.component.SearchBar
import com.ralbefen.app.presentation.viewmodel.CategoryUiState
import com.ralbefen.app.presentation.viewmodel.CategoryViewModel

/**
 * isSearching, hasSearchResults and filteredCategories are plain values captured at construction,
 * so a new instance must be built for changes to them to show.
 */
internal class SettingsScreenContent(
	private val categoryViewModel: CategoryViewModel,
	private val categoryUiState: State<CategoryUiState>,
	private val onNavigateToCsvImport: () -> Unit,
	private val showCsvExportDialog: MutableState<Boolean>,
	private val isSearching: Boolean,
	private val hasSearchResults: Boolean,
	private val filteredCategories: List<CategoryEntity>,
	private val onNavigateToFlashcards: (Long, String) -> Unit,
	private val showAddCategoryDialog: MutableState<Boolean>,
	private val selectedCategory: MutableState<CategoryEntity>
) {
	@Composable
	fun Content(paddingValues: PaddingValues) {
		Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
			// The query-change lambda is remembered per view model, so SearchBar gets the same
			// instance on every recomposition. The bar is hidden while loading or when there are
			// no categories.
			SearchBar(searchQuery = categoryUiState.value.searchQuery, onSearchQueryChange = remember(categoryViewModel) { { it: String -> categoryViewModel.updateSearchQuery(it) } }, placeholder = stringResource(R.string.search_categories), isVisible = categoryUiState.value.categories.isNotEmpty() && !categoryUiState.value.isLoading)
			// Uses the same condition as the search bar, so the CSV actions appear and disappear
			// together with it.
			AnimatedVisibility(visible = categoryUiState.value.categories.isNotEmpty() && !categoryUiState.value.isLoading, enter = fadeIn(animationSpec = tween(300)), exit = fadeOut(animationSpec = tween(300))) {
				SettingsScreenCsvActionsContent(onNavigateToCsvImport, showCsvExportDialog).run { Content() }
			}
			// The loading and category sections use opposite conditions, so only one of them is
			// targeted at a time and they cross-fade over 300 ms.
			AnimatedVisibility(visible = categoryUiState.value.isLoading, enter = fadeIn(animationSpec = tween(300)), exit = fadeOut(animationSpec = tween(300))) {
				SettingsScreenLoadingContent.run { Content() }
			}
			AnimatedVisibility(visible = !categoryUiState.value.isLoading, enter = fadeIn(animationSpec = tween(300)) + slideInVertically(animationSpec = tween(300)), exit = fadeOut(animationSpec = tween(300))) {
				SettingsScreenVisibilityContent(isSearching, hasSearchResults, categoryViewModel, filteredCategories, onNavigateToFlashcards, categoryUiState, showAddCategoryDialog, selectedCategory).run { Content() }
			}
		}
	}
}
