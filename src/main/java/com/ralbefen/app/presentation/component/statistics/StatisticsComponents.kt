/*
 * Draws one flashcard's statistics as a bordered row: the question, a one-line summary of
 * attempts, correct answers and accuracy, and a reset icon button. The button appears only after
 * the card has been answered at least once. The row only reports the tap through onResetClick.
 * Confirming and doing the reset are left to the caller. ResetStatsIcon is the small icon used
 * inside that button.
 */
package com.ralbefen.app.presentation.component.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ralbefen.app.R
import com.ralbefen.app.presentation.viewmodel.FlashcardStats
import kotlin.math.roundToInt

/** The 16 dp reset icon of a statistics row, described by [description]. */
@Composable
fun ResetStatsIcon(description: String) {
    // The tint comes from statisticsOnSurfaceVariant, so it must be called inside composition,
    // like every theme-based statistics colour.
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = description,
        modifier = Modifier.size(16.dp),
        tint = statisticsOnSurfaceVariant
    )
}

/** One card's attempts and accuracy, with a reset button once it has been answered. */
@Composable
fun FlashcardStatItem(flashcard: FlashcardStats, onResetClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(statisticsSurface, RoundedCornerShape(12.dp))
            .border(1.dp, statisticsCardBorder, RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left over, which keeps the reset button
        // at the end of the row. A long question is cut to two lines with an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            Text(flashcard.question, color = statisticsOnSurface, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // accuracy is treated as a fraction: 0.666 × 100 = 66.6, and roundToInt gives 67. So
            // 12 attempts with 8 correct show as "12 <reviews> · 8 <correct> · 67<percent>".
            Text(
                text = "${flashcard.totalAttempts} ${stringResource(R.string.stats_reviews_suffix)} · " +
                    "${flashcard.correctCount} ${stringResource(R.string.stats_correct_answers)} · " +
                    "${(flashcard.accuracy * 100).roundToInt()}${stringResource(R.string.stats_percent_suffix)}",
                color = statisticsOnSurfaceVariant
            )
        }
        // With zero attempts there is nothing to reset, so no button is composed and onResetClick
        // cannot fire.
        if (flashcard.totalAttempts > 0) {
            IconButton(onClick = onResetClick) { ResetStatsIcon(stringResource(R.string.stats_reset_flashcard_description)) }
        }
    }
}
