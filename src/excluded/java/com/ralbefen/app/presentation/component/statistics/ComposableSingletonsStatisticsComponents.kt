package com.ralbefen.app.presentation.component.statistics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable singletons for StatisticsComponents
 */
internal object `ComposableSingletons$StatisticsComponentsKt` {
    
    /**
     * Refresh icon for resetting a category's statistics
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = 
        composableLambdaInstance(
            key = -463744460,
            tracked = false,
            block = ComposableSingletonsStatisticsComponents1
        ) as Function2<Composer, Int, Unit>

    /**
     * Refresh icon for resetting a flashcard's statistics
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = 
        composableLambdaInstance(
            key = 837116836,
            tracked = false,
            block = ComposableSingletonsStatisticsComponents2
        ) as Function2<Composer, Int, Unit>
}
