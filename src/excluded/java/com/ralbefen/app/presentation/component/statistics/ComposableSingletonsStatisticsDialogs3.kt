/*
 * Renders the reset_all_stats_title string in semibold, coloured by getStatisticsOnSurface. It is
 * wrapped once as lambda_3 under key -1055229373, and it takes no RowScope.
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
 * Title of the reset-all-statistics dialog
 */
internal object ComposableSingletonsStatisticsDialogs3 : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Records this block's source location with the composer before any early return.
        sourceInformation(composer, "C53@1995L46,55@2117L24,52@1966L189:StatisticsDialogs.kt#abrvqp")
        // With only a composer to receive, this block tests the low bits: changed and 0x3 must
        // equal 0x2. For example, changed = 2 may skip, while changed = 0 always redraws.
        if ((changed and 0x3) == 0x2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1055229373,
                changed,
                -1,
                "com.ralbefen.app.presentation.component.statistics.ComposableSingletons\$StatisticsDialogsKt.lambda-3.<anonymous> (StatisticsDialogs.kt:52)"
            )
        }
        // The colour is set explicitly here, unlike the button labels, which use the surrounding
        // content colour.
        Text(
            text = stringResource(R.string.reset_all_stats_title, composer, 0),
            color = getStatisticsOnSurface(composer, 0),
            fontWeight = FontWeight.SemiBold
        )
        // Ends the trace, which was opened only when tracing was active.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
