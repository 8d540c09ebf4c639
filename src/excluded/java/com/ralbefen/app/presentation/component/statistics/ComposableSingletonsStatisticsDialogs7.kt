/*
 * Renders the reset_category_stats_confirm string in medium weight inside a button's row. It is
 * wrapped once as lambda_7 under key 1540447238, the number its trace start uses.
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
 * Confirm button label of the reset-category-statistics dialog
 */
internal object ComposableSingletonsStatisticsDialogs7 : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C299@10971L53,298@10938L156:StatisticsDialogs.kt#abrvqp")
        // It returns early only when changed and 0x11 equals 0x10 and the composer is skipping.
        // For example, changed = 0x10 may skip, while changed = 0x11 always redraws.
        if ((changed and 0x11) == 0x10) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // No trace is opened on the skip path, so the start and the end stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                1540447238,
                changed,
                -1,
                "com.ralbefen.app.presentation.component.statistics.ComposableSingletons\$StatisticsDialogsKt.lambda-7.<anonymous> (StatisticsDialogs.kt:298)"
            )
        }
        // The medium weight matches the other confirm labels, and the colour is left to the
        // surrounding content.
        Text(
            text = stringResource(R.string.reset_category_stats_confirm, composer, 0),
            fontWeight = FontWeight.Medium
        )
        // Ends the trace section opened above.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
