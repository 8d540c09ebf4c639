/*
 * Renders the reset_flashcard_stats_title string in semibold, coloured by getStatisticsOnSurface.
 * It is wrapped once as lambda_6 under key -711680154, and it takes no RowScope.
 */
package com.ralbefen.app.presentation.component.statistics

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ralbefen.app.R

/**
 * Title of the reset-flashcard-statistics dialog
 */
internal object ComposableSingletonsStatisticsDialogs6 : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The location text is registered with the composer first, so it is recorded even when the
        // call skips.
        sourceInformation(composer, "C137@4876L52,139@5004L24,136@4847L195:StatisticsDialogs.kt#abrvqp")
        // Skips when changed and 0x3 equals 0x2 and the composer is skipping. For example, changed
        // = 2 may skip, while changed = 1 always redraws.
        if ((changed and 0x3) == 0x2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -711680154,
                changed,
                -1,
                "com.ralbefen.app.presentation.component.statistics.ComposableSingletons\$StatisticsDialogsKt.lambda-6.<anonymous> (StatisticsDialogs.kt:136)"
            )
        }
        // The title sets its own colour and a heavier weight than the button labels.
        Text(
            text = stringResource(R.string.reset_flashcard_stats_title, composer, 0),
            color = getStatisticsOnSurface(composer, 0),
            fontWeight = FontWeight.SemiBold
        )
        // Ends the trace under the same check that opened it.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
