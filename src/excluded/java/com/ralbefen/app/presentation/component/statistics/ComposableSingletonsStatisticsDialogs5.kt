/*
 * Renders the reset_flashcard_stats_cancel string as plain text inside a text button's row. It is
 * wrapped once as lambda_5 under key -255652319, which matches its trace start.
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
 * Cancel button label of the reset-flashcard-statistics dialog
 */
internal object ComposableSingletonsStatisticsDialogs5 : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        textButtonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C218@8023L53,218@8018L59:StatisticsDialogs.kt#abrvqp")
        // For example, changed = 0x10 with a skipping composer returns without drawing, while
        // changed = 0 draws the label.
        if ((changed and 0x11) == 0x10) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The key here must match lambda_5's registration, so trace events stay attributed to this
        // label.
        if (isTraceInProgress()) {
            traceEventStart(
                -255652319,
                changed,
                -1,
                "com.ralbefen.app.presentation.component.statistics.ComposableSingletons\$StatisticsDialogsKt.lambda-5.<anonymous> (StatisticsDialogs.kt:218)"
            )
        }
        // No weight or colour is given, so the cancel label takes its styling from its
        // surroundings.
        Text(
            text = stringResource(R.string.reset_flashcard_stats_cancel, composer, 0)
        )
        // Closes the trace only when one was opened.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
