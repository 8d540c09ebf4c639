/*
 * Renders the reset_category_stats_cancel string as plain text inside a text button's row. It is
 * wrapped once as lambda_8 under key -868009579, which matches its trace start.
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
import com.ralbefen.app.R

/**
 * Cancel button label of the reset-category-statistics dialog
 */
internal object ComposableSingletonsStatisticsDialogs8 : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        textButtonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C311@11380L52,311@11375L58:StatisticsDialogs.kt#abrvqp")
        // For example, changed = 0x10 with a skipping composer returns at once, while changed =
        // 0x01 or 0 draws the label.
        if ((changed and 0x11) == 0x10) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The key must stay equal to lambda_8's registered key, so trace output names this label.
        if (isTraceInProgress()) {
            traceEventStart(
                -868009579,
                changed,
                -1,
                "com.ralbefen.app.presentation.component.statistics.ComposableSingletons\$StatisticsDialogsKt.lambda-8.<anonymous> (StatisticsDialogs.kt:311)"
            )
        }
        // No weight is set, in line with the other cancel labels, so the text uses the default
        // weight.
        Text(
            text = stringResource(R.string.reset_category_stats_cancel, composer, 0)
        )
        // Closes the trace only when tracing was active at the start.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
