/*
 * Confirmation dialogs for resetting statistics: all statistics, one flashcard, or one category.
 * Each public dialog fills the private ResetConfirmationDialog with its own title, text lines and
 * button labels. Tapping outside and the cancel button both call onDismiss, and the confirm button
 * calls onConfirm. None of them hides itself or resets anything, so the caller must remove the
 * dialog and do the reset in those callbacks.
 */
package com.ralbefen.app.presentation.component.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralbefen.app.R
import com.ralbefen.app.presentation.viewmodel.CategoryStats
import com.ralbefen.app.presentation.viewmodel.FlashcardStats

/** The shape of the three reset dialogs: a SemiBold title, the lines, a Medium confirm label. */
@Composable
private fun ResetConfirmationDialog(
    title: String,
    lines: List<String>,
    confirm: String,
    cancel: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Each entry in lines becomes its own Text, in list order, 8 dp apart. Any bullets or
    // formatting must already be in the strings passed in.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title, color = statisticsOnSurface, fontWeight = FontWeight.SemiBold) },
        text = { Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { lines.forEach { Text(it) } } },
        confirmButton = { Button(onClick = onConfirm) { Text(confirm, fontWeight = FontWeight.Medium) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(cancel) } }
    )
}

@Composable
fun ResetAllStatisticsDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // The "• " bullets are added here in code, in front of the three middle strings. The first and
    // last lines get no bullet.
    ResetConfirmationDialog(
        title = stringResource(R.string.reset_all_stats_title),
        lines = listOf(
            stringResource(R.string.reset_all_stats_description),
            "• " + stringResource(R.string.reset_all_stats_flashcards),
            "• " + stringResource(R.string.reset_all_stats_current_streak),
            "• " + stringResource(R.string.reset_all_stats_highest_streak),
            stringResource(R.string.reset_all_stats_warning)
        ),
        confirm = stringResource(R.string.reset_all_stats_confirm),
        cancel = stringResource(R.string.reset_all_stats_cancel),
        onDismiss = onDismiss,
        onConfirm = onConfirm
    )
}

@Composable
fun FlashcardResetConfirmationDialog(flashcardStats: FlashcardStats, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // The question is shown as it is stored, as its own line between the description and the
    // details. totalAttempts is the format argument of the details string.
    ResetConfirmationDialog(
        title = stringResource(R.string.reset_flashcard_stats_title),
        lines = listOf(
            stringResource(R.string.reset_flashcard_stats_description),
            flashcardStats.question,
            stringResource(R.string.reset_flashcard_stats_details, flashcardStats.totalAttempts),
            stringResource(R.string.reset_flashcard_stats_warning)
        ),
        confirm = stringResource(R.string.reset_flashcard_stats_confirm),
        cancel = stringResource(R.string.reset_flashcard_stats_cancel),
        onDismiss = onDismiss,
        onConfirm = onConfirm
    )
}

@Composable
fun CategoryResetConfirmationDialog(categoryStats: CategoryStats, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // categoryName is the format argument of the description. flashcards.size, the number of
    // flashcards in the category's statistics list, is the format argument of the details line.
    ResetConfirmationDialog(
        title = stringResource(R.string.reset_category_stats_title),
        lines = listOf(
            stringResource(R.string.reset_category_stats_description, categoryStats.categoryName),
            stringResource(R.string.reset_category_stats_details, categoryStats.flashcards.size),
            stringResource(R.string.reset_category_stats_warning)
        ),
        confirm = stringResource(R.string.reset_category_stats_confirm),
        cancel = stringResource(R.string.reset_category_stats_cancel),
        onDismiss = onDismiss,
        onConfirm = onConfirm
    )
}
