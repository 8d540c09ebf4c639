/*
 * Renders the reset_category_stats_title string in semibold, coloured by getStatisticsOnSurface.
 * It is wrapped once as lambda_9 under key 1013078042, and it takes no RowScope.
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
 * Title of the reset-category-statistics dialog
 */
internal object ComposableSingletonsStatisticsDialogs9 : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Records this block's source location with the composer before the skip check.
        sourceInformation(composer, "C235@8409L51,237@8536L24,234@8380L194:StatisticsDialogs.kt#abrvqp")
        // Skips only when changed and 0x3 equals 0x2 and the composer is skipping. For example,
        // changed = 2 may skip, while changed = 0 always redraws the title.
        if ((changed and 0x3) == 0x2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1013078042,
                changed,
                -1,
                "com.ralbefen.app.presentation.component.statistics.ComposableSingletons\$StatisticsDialogsKt.lambda-9.<anonymous> (StatisticsDialogs.kt:234)"
            )
        }
        // The colour comes from getStatisticsOnSurface, the same source the other two titles use.
        Text(
            text = stringResource(R.string.reset_category_stats_title, composer, 0),
            color = getStatisticsOnSurface(composer, 0),
            fontWeight = FontWeight.SemiBold
        )
        // Ends the trace opened above under the same condition.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
