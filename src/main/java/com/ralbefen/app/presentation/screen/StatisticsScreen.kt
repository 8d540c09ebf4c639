/*
 * Shows a statistics page built from StatisticsViewModel's uiState: two top rows of overall
 * figures, then one clickable row per category. A spinner replaces the list while loading. Two
 * pieces of local state, the reset-all flag and the category picked for reset, decide which
 * confirmation dialog is drawn over the page. Only a confirmed dialog calls the view model's reset
 * methods; dismissing just clears that state. Tapping a category row hands its id to
 * onOpenCategory, and the row's own reset button only picks that category for the dialog.
 */
package com.ralbefen.app.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralbefen.app.R
import com.ralbefen.app.presentation.component.statistics.CategoryResetConfirmationDialog
import com.ralbefen.app.presentation.component.statistics.ResetAllStatisticsDialog
import com.ralbefen.app.presentation.component.statistics.ResetStatsIcon
import com.ralbefen.app.presentation.component.statistics.StatCardContent
import com.ralbefen.app.presentation.component.statistics.accentPurple
import com.ralbefen.app.presentation.component.statistics.statisticsBackground
import com.ralbefen.app.presentation.component.statistics.statisticsCardBorder
import com.ralbefen.app.presentation.component.statistics.statisticsOnSurface
import com.ralbefen.app.presentation.component.statistics.statisticsOnSurfaceVariant
import com.ralbefen.app.presentation.component.statistics.statisticsSurface
import com.ralbefen.app.presentation.viewmodel.CategoryStats
import com.ralbefen.app.presentation.viewmodel.StatisticsViewModel
import kotlin.math.roundToInt

/** Streaks, totals and accuracy, then each category's figures; a category opens its details. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatisticsScreen(
    onNavigateBack: () -> Unit,
    onOpenCategory: (Long) -> Unit,
    viewModel: StatisticsViewModel = hiltViewModel()
) {
    // Collecting uiState recomposes the screen on each new state, so a reset or reload shows up
    // without any further call from here.
    val uiState by viewModel.uiState.collectAsState()
    // Kept with remember only, so an open reset-all dialog is lost if the screen leaves
    // composition.
    var showResetAll by remember { mutableStateOf(false) }
    // Holds the CategoryStats captured at the moment its reset button was tapped; null means no
    // category dialog is open.
    var categoryToReset by remember { mutableStateOf<CategoryStats?>(null) }
    // Keyed on Unit, so the load runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadStatistics() }

    Column(modifier = Modifier.fillMaxSize().background(statisticsBackground)) {
        TopAppBar(
            title = { Text(stringResource(R.string.statistics_title), color = statisticsOnSurface) },
            navigationIcon = {
                IconButton(onClick = onNavigateBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.statistics_back), tint = statisticsOnSurface)
                }
            },
            actions = {
                IconButton(onClick = { showResetAll = true }) {
                    Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.statistics_reset_all), tint = statisticsOnSurface)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = statisticsSurface)
        )
        val overall = uiState.overall
        // While loading, the spinner fills the space under the app bar and the list is not built
        // at all.
        if (uiState.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = accentPurple) }
            // Leaves only the Column's lambda, so the dialogs below are still composed during
            // loading.
            return@Column
        }
        LazyColumn(modifier = Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                // Each streak card reads value then suffix, e.g. a streak of 5 gives "5" followed
                // by the days suffix; a missing overall object shows 0.
                val days = stringResource(R.string.stats_days_suffix)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    StatCard("${overall?.streakDays ?: 0} $days", stringResource(R.string.stats_current_streak), Modifier.weight(1f))
                    StatCard("${overall?.highestStreak ?: 0} $days", stringResource(R.string.stats_highest_streak), Modifier.weight(1f))
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    StatCard("${overall?.masteredFlashcards ?: 0}", stringResource(R.string.stats_mastered_count), Modifier.weight(1f))
                    StatCard("${overall?.totalFlashcards ?: 0}", stringResource(R.string.stats_total_flashcards), Modifier.weight(1f))
                    // Accuracy is a fraction scaled to a whole percent, e.g. 0.856 gives 86 before
                    // the percent suffix.
                    StatCard(
                        "${(uiState.accuracy * 100).roundToInt()}${stringResource(R.string.stats_percent_suffix)}",
                        stringResource(R.string.stats_accuracy_rate),
                        Modifier.weight(1f)
                    )
                }
            }
            // The no-data message is an extra item; the two card rows above it are still shown,
            // with zeros if overall is null.
            if (uiState.categoryStats.isEmpty()) {
                item { Text(stringResource(R.string.statistics_no_data), color = statisticsOnSurface) }
            }
            // categoryId is the item key, so each id must appear once in categoryStats; Compose's
            // lazy list throws on duplicate keys.
            items(uiState.categoryStats, key = { it.categoryId }) { category ->
                CategoryStatsRow(category, onClick = { onOpenCategory(category.categoryId) }, onReset = { categoryToReset = category })
            }
        }
    }

    // Confirming resets first and then closes the dialog; the refreshed numbers arrive through
    // uiState.
    if (showResetAll) {
        ResetAllStatisticsDialog(
            onDismiss = { showResetAll = false },
            onConfirm = {
                viewModel.resetAllStatistics()
                showResetAll = false
            }
        )
    }
    // Confirm resets the captured category's id, not whatever row is currently at that position in
    // the list.
    categoryToReset?.let { category ->
        CategoryResetConfirmationDialog(
            categoryStats = category,
            onDismiss = { categoryToReset = null },
            onConfirm = {
                viewModel.resetCategoryStatistics(category.categoryId)
                categoryToReset = null
            }
        )
    }
}

/**
 * Wraps StatCardContent with this screen's colours, no icon and no progress bar; the Column
 * carries the caller's weight so three cards share one row evenly.
 */
@Composable
private fun StatCard(value: String, label: String, modifier: Modifier) {
    Column(modifier = modifier) {
        StatCardContent(
            backgroundColor = statisticsSurface,
            icon = null,
            value = value,
            accentColor = accentPurple,
            label = label,
            progressBar = null
        )
    }
}

/**
 * One category as a bordered, rounded row: the name over a summary line, and a reset button when
 * there is something to reset.
 */
@Composable
private fun CategoryStatsRow(category: CategoryStats, onClick: () -> Unit, onReset: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(statisticsSurface, RoundedCornerShape(12.dp))
            .border(1.dp, statisticsCardBorder, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(category.categoryName, color = statisticsOnSurface, fontWeight = FontWeight.SemiBold)
            // The summary joins cards, reviews and accuracy with dots, e.g. 12 cards, 40 attempts
            // and accuracy 0.75 read as 12, 40 and 75 with their suffixes.
            Text(
                "${category.flashcards.size} ${stringResource(R.string.stats_cards_suffix)} · " +
                    "${category.totalAttempts} ${stringResource(R.string.stats_reviews_suffix)} · " +
                    "${(category.accuracy * 100).roundToInt()}${stringResource(R.string.stats_percent_suffix)}",
                color = statisticsOnSurfaceVariant
            )
        }
        // A category with no attempts gets no reset button, so its dialog can never be opened from
        // this row.
        if (category.totalAttempts > 0) {
            IconButton(onClick = onReset) { ResetStatsIcon(stringResource(R.string.stats_reset_category_description)) }
        }
    }
}
