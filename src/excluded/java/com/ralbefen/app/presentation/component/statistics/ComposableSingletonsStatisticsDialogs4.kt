/*
 * Renders the reset_flashcard_stats_confirm string in medium weight inside a button's row. It is
 * wrapped once as lambda_4 under key -716023726, the number its trace start uses.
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
 * Confirm button label of the reset-flashcard-statistics dialog
 */
internal object ComposableSingletonsStatisticsDialogs4 : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C206@7613L54,205@7580L157:StatisticsDialogs.kt#abrvqp")
        // It skips only for changed and 0x11 equal to 0x10 with a skipping composer. For example,
        // changed = 0x10 may skip, while changed = 0x11 always draws.
        if ((changed and 0x11) == 0x10) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The trace opens after the skip check, so a skipped call records nothing.
        if (isTraceInProgress()) {
            traceEventStart(
                -716023726,
                changed,
                -1,
                "com.ralbefen.app.presentation.component.statistics.ComposableSingletons\$StatisticsDialogsKt.lambda-4.<anonymous> (StatisticsDialogs.kt:205)"
            )
        }
        // The medium weight matches the other two confirm labels, which makes confirm stand out
        // from cancel.
        Text(
            text = stringResource(R.string.reset_flashcard_stats_confirm, composer, 0),
            fontWeight = FontWeight.Medium
        )
        // Ends the trace under the same condition that opened it.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
