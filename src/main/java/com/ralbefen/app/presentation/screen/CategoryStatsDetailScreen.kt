/*
 * Shows per-flashcard statistics for one category, read from the shared StatisticsViewModel's
 * uiState. On entry, and whenever categoryId changes, it asks the view model to load the category
 * name and then all statistics, and it picks the matching category out of the loaded list. Two
 * pieces of local state drive the confirmation dialogs: a nullable flashcard for a single-card
 * reset and a boolean for a whole-category reset. Confirming a dialog calls the view model's reset
 * method and clears that state. The body is a top bar with back and reset actions, followed by
 * either a spinner while loading or the list of flashcard rows.
 */
package com.ralbefen.app.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralbefen.app.presentation.component.statistics.CategoryResetConfirmationDialog
import com.ralbefen.app.presentation.component.statistics.FlashcardResetConfirmationDialog
import com.ralbefen.app.presentation.component.statistics.FlashcardStatItem
import com.ralbefen.app.presentation.component.statistics.accentPurple
import com.ralbefen.app.presentation.component.statistics.statisticsBackground
import com.ralbefen.app.presentation.component.statistics.statisticsOnSurface
import com.ralbefen.app.presentation.component.statistics.statisticsSurface
import com.ralbefen.app.presentation.viewmodel.FlashcardStats
import com.ralbefen.app.presentation.viewmodel.StatisticsViewModel

/**
 * Detailed category statistics screen with flashcard-level breakdown.
 * Shows stats for each flashcard within a selected deck/category.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryStatsDetailScreen(
    categoryId: Long,
    onNavigateBack: () -> Unit,
    viewModel: StatisticsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // Null means no flashcard dialog is shown; a row's reset click stores its card here, which
    // opens the dialog for that card.
    var flashcardToReset by remember { mutableStateOf<FlashcardStats?>(null) }
    var showCategoryResetConfirmation by remember { mutableStateOf(false) }

    // Keyed on categoryId, so both loads run on first composition and again only when the id
    // changes, not on every recomposition; the name request is issued before the full statistics
    // load.
    LaunchedEffect(categoryId) {
        viewModel.loadCategoryName(categoryId)
        viewModel.loadStatistics()
    }

    // This is null when statistics are not loaded yet or the id is absent; in that case flashcards
    // becomes empty and hasStats is false.
    val categoryStats = uiState.categoryStats.find { it.categoryId == categoryId }
    // The title uses the separately loaded name first, then the name from the stats entry, then an
    // empty string, so Text never receives null.
    val categoryName = uiState.selectedCategoryName ?: categoryStats?.categoryName ?: ""
    val flashcards = categoryStats?.flashcards ?: emptyList()
    // Only cards attempted at least once count. Cards with 0, 0 and 2 attempts give true, which
    // shows the reset action; if every card has 0 attempts, the action is hidden.
    val hasStats = flashcards.any { it.totalAttempts > 0 }

    // The dialog is composed only while a card is stored. Dismiss clears it, and confirm first
    // requests the reset by flashcard.id and then clears it.
    flashcardToReset?.let { flashcard ->
        FlashcardResetConfirmationDialog(
            flashcardStats = flashcard,
            onDismiss = { flashcardToReset = null },
            onConfirm = {
                viewModel.resetFlashcardStatistics(flashcard.id)
                flashcardToReset = null
            }
        )
    }

    // This also requires categoryStats, because the dialog takes it as input; if the entry is
    // missing after a reload, the dialog is not drawn even though the flag is still true.
    if (showCategoryResetConfirmation && categoryStats != null) {
        CategoryResetConfirmationDialog(
            categoryStats = categoryStats,
            onDismiss = { showCategoryResetConfirmation = false },
            onConfirm = {
                viewModel.resetCategoryStatistics(categoryId)
                showCategoryResetConfirmation = false
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(statisticsBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                Text(
                    text = categoryName,
                    color = statisticsOnSurface,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            navigationIcon = {
                IconButton(onClick = onNavigateBack) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = statisticsOnSurface
                    )
                }
            },
            actions = {
                if (hasStats) {
                    // This only raises the flag; the category reset itself happens only when the
                    // dialog is confirmed.
                    IconButton(onClick = { showCategoryResetConfirmation = true }) {
                        Icon(
                            imageVector = Icons.Default.Refresh,
                            contentDescription = "Reset stats",
                            tint = statisticsOnSurface
                        )
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = statisticsSurface
            )
        )

        // While loading, the spinner replaces the whole list, including the "Flashcards" header.
        if (uiState.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = accentPurple)
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item {
                    Text(
                        text = "Flashcards",
                        color = statisticsOnSurface,
                        fontWeight = FontWeight.Medium
                    )
                }

                // The list is empty both for a category with no cards and for a category that has
                // no statistics entry, so the same message covers both cases.
                if (flashcards.isEmpty()) {
                    item {
                        Text(
                            text = "No flashcards in this category",
                            color = statisticsOnSurface
                        )
                    }
                } else {
                    // Each row's reset click captures that row's FlashcardStats into
                    // flashcardToReset, which triggers the confirmation dialog above.
                    items(flashcards) { flashcard ->
                        FlashcardStatItem(
                            flashcard = flashcard,
                            onResetClick = { flashcardToReset = flashcard }
                        )
                    }
                }
            }
        }
    }
}
