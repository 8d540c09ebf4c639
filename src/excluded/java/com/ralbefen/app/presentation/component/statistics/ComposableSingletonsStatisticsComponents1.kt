/*
 * Draws a 16 dp refresh icon whose accessibility text is the stats_reset_category_description
 * string and whose tint comes from getStatisticsOnSurfaceVariant. It is a stateless function
 * object, and the holder ComposableSingletons$StatisticsComponentsKt wraps it once as lambda_1
 * under key -463744460, so every caller of lambda_1 gets that one instance.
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
 * Refresh icon for resetting a category's statistics
 */
internal object ComposableSingletonsStatisticsComponents1 : (Composer, Int) -> Unit {
    /**
     * The runtime calls this with the active composer and a changed bit set, and the body either
     * emits the icon or leaves the earlier output in place.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(
            composer,
            "C203@7621L57,204@7711L31,201@7510L311:StatisticsComponents.kt#abrvqp"
        )
        // With changed = 2, 2 and 3 gives 2, so the icon is skipped whenever the composer is
        // skipping; with changed = 0 or 3 the icon is always drawn again.
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The key passed here is the same number lambda_1 is registered under, which keeps
                // trace output tied to that lambda.
                traceEventStart(
                    -463744460,
                    changed,
                    -1,
                    "com.ralbefen.app.presentation.component.statistics.ComposableSingletons\$StatisticsComponentsKt.lambda-1.<anonymous> (StatisticsComponents.kt:201)"
                )
            }
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = stringResource(
                    R.string.stats_reset_category_description,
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
            // Keeps the group's previous content instead of emitting the icon again.
            composer.skipToGroupEnd()
        }
    }
}
