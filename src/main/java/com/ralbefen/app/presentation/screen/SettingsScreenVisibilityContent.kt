/*
 * Chooses what the category area shows: a card inviting the user to create a first category, a
 * no-results card while a search matches nothing, or a lazily built list of the filtered
 * categories. The checks run in a fixed order, and each list row is keyed by its category id.
 */
package com.ralbefen.app.presentation.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralbefen.app.R
import com.ralbefen.app.data.entity.CategoryEntity
import com.ralbefen.app.presentation.component.EmptyStateCard
import com.ralbefen.app.presentation.viewmodel.CategoryUiState
import com.ralbefen.app.presentation.viewmodel.CategoryViewModel

internal class SettingsScreenVisibilityContent(
	private val isSearching: Boolean,
	private val hasSearchResults: Boolean,
	private val categoryViewModel: CategoryViewModel,
	private val filteredCategories: List<CategoryEntity>,
	private val onNavigateToFlashcards: (Long, String) -> Unit,
	private val categoryUiState: State<CategoryUiState>,
	private val showAddCategoryDialog: MutableState<Boolean>,
	private val selectedCategory: MutableState<CategoryEntity>
) {
	@Composable
	fun AnimatedVisibilityScope.Content() {
		when {
			// Checked first, so an empty category list shows this card even during a search.
			categoryUiState.value.categories.isEmpty() -> {
				EmptyStateCard(title = stringResource(R.string.settings_no_categories_title), description = stringResource(R.string.settings_no_categories_description), buttonText = stringResource(R.string.settings_create_first_category), onButtonClick = remember { { showAddCategoryDialog.value = true } }, icon = Icons.AutoMirrored.Outlined.List, modifier = Modifier.padding(16.dp))
			}
			// With categories [A, B], isSearching true and hasSearchResults false, this card is
			// shown. With hasSearchResults true, the check falls through to the list.
			isSearching && !hasSearchResults -> {
				// Clearing passes an empty query to the view model, the same path the search bar's
				// typing takes.
				EmptyStateCard(title = stringResource(R.string.search_no_results), description = stringResource(R.string.search_no_results_description), buttonText = stringResource(R.string.search_clear), onButtonClick = remember(categoryViewModel) { { categoryViewModel.updateSearchQuery("") } }, icon = Icons.Filled.Search, modifier = Modifier.padding(16.dp))
			}
			else -> {
				// The item builder is rebuilt only when the list, the view model or the navigation
				// callback changes.
				val content: LazyListScope.() -> Unit = remember(filteredCategories, categoryViewModel, onNavigateToFlashcards) {
					{
						// Category ids must be unique within the list, because LazyColumn rejects
						// duplicate keys.
						items(filteredCategories, key = { it.id }) { category ->
							CategoryListItem(category, categoryViewModel, onNavigateToFlashcards, selectedCategory)
						}
					}
				}
				LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp), contentPadding = PaddingValues(top = 8.dp, bottom = 80.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = content)
			}
		}
	}
}
