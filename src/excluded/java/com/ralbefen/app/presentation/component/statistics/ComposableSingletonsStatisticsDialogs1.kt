/*
 * Renders the reset_all_stats_confirm string in medium weight inside a button's row. It is wrapped
 * once as lambda_1 under key 892804311, the same number its trace uses.
 */
package com.ralbefen.app.presentation.component.statistics

import androidx.compose.foundation.layout.RowScope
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
 * Confirm button label of the reset-all-statistics dialog
 */
internal object ComposableSingletonsStatisticsDialogs1 : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C108@4089L48,107@4056L151:StatisticsDialogs.kt#abrvqp")
        // It returns early only when changed and 0x11 equals 0x10 and the composer is skipping.
        // For example, changed = 0x10 may skip, while changed = 0x11 or 0 always redraws the
        // label.
        if ((changed and 0x11) == 0x10) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The trace is opened only after the skip check, so a skipped call records no trace event.
        if (isTraceInProgress()) {
            traceEventStart(
                892804311,
                changed,
                -1,
                "com.ralbefen.app.presentation.component.statistics.ComposableSingletons\$StatisticsDialogsKt.lambda-1.<anonymous> (StatisticsDialogs.kt:107)"
            )
        }
        // No colour is passed, so the text takes the content colour provided around it.
        Text(
            text = stringResource(R.string.reset_all_stats_confirm, composer, 0),
            fontWeight = FontWeight.Medium
        )
        // Ends the trace opened above, under the same condition.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
