/*
 * Renders the reset_all_stats_cancel string as plain text inside a text button's row. It is
 * wrapped once as lambda_2 under key -1002573208, which matches its trace start.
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
 * Cancel button label of the reset-all-statistics dialog
 */
internal object ComposableSingletonsStatisticsDialogs2 : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        textButtonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C120@4493L47,120@4488L53:StatisticsDialogs.kt#abrvqp")
        // The same skip rule as the confirm label applies. For example, changed = 0x10 with a
        // skipping composer returns at once, and changed = 0x01 redraws.
        if ((changed and 0x11) == 0x10) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The key and label here must match lambda_2's registration, or trace output points at the
        // wrong lambda.
        if (isTraceInProgress()) {
            traceEventStart(
                -1002573208,
                changed,
                -1,
                "com.ralbefen.app.presentation.component.statistics.ComposableSingletons\$StatisticsDialogsKt.lambda-2.<anonymous> (StatisticsDialogs.kt:120)"
            )
        }
        // Unlike the confirm label, no font weight is set, so the cancel label uses the default
        // weight.
        Text(
            text = stringResource(R.string.reset_all_stats_cancel, composer, 0)
        )
        // The trace section is closed only when it was opened under the same check.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
