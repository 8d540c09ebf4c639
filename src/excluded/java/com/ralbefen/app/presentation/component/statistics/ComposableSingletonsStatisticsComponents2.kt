/*
 * Draws the same 16 dp refresh icon as the category variant, but labels it with the
 * stats_reset_flashcard_description string. ComposableSingletons$StatisticsComponentsKt wraps this
 * object once as lambda_2 under key 837116836, so a change to one key has to be copied to the
 * traceEventStart call below.
 */
package com.ralbefen.app.presentation.component.statistics

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralbefen.app.R

/**
 * Refresh icon for resetting a flashcard's statistics
 */
internal object ComposableSingletonsStatisticsComponents2 : (Composer, Int) -> Unit {
    /**
     * Receives the composer and the changed bits, and either draws the icon or skips its group; it
     * keeps no state between calls.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(
            composer,
            "C266@10254L58,267@10349L31,264@10135L332:StatisticsComponents.kt#abrvqp"
        )
        // Skipping needs both changed and 0x3 equal to 0x2 and a skipping composer. For example,
        // changed = 0x2 may skip, while changed = 0x1 gives 0x1 and always redraws.
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    837116836,
                    changed,
                    -1,
                    "com.ralbefen.app.presentation.component.statistics.ComposableSingletons\$StatisticsComponentsKt.lambda-2.<anonymous> (StatisticsComponents.kt:264)"
                )
            }
            // The size and tint are fixed here, so a caller can change neither.
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = stringResource(
                    R.string.stats_reset_flashcard_description,
                    composer,
                    0
                ),
                modifier = Modifier.size(16.dp),
                tint = getStatisticsOnSurfaceVariant(composer, 0),
                composer,
                384,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On the skip path no tracing starts, so no trace section is left open.
            composer.skipToGroupEnd()
        }
    }
}
