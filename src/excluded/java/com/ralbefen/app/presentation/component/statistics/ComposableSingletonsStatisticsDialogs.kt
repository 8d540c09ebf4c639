/*
 * Holds nine composable lambdas for the three statistics reset dialogs. Each lambda is built once
 * from a stateless function object, so every composition receives the same instance. The lambdas
 * come in three groups of three: a confirm label and a cancel label that receive a RowScope, then
 * a title that takes only the composer. Each key given here is the same number its block passes to
 * traceEventStart, so changing a key means changing both places.
 */
package com.ralbefen.app.presentation.component.statistics

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Every field is initialised once, when the object is first used, and is never reassigned.
 */
internal object `ComposableSingletons$StatisticsDialogsKt` {
    /**
     * Reset-all group: lambda_1 is the confirm label, lambda_2 the cancel label and lambda_3 the
     * title.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 892804311,
        tracked = false,
        block = ComposableSingletonsStatisticsDialogs1
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1002573208,
        tracked = false,
        block = ComposableSingletonsStatisticsDialogs2
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The title lambdas are typed as Function2 because they get no RowScope, unlike the button
     * labels.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1055229373,
        tracked = false,
        block = ComposableSingletonsStatisticsDialogs3
    ) as Function2<Composer, Int, Unit>

    /**
     * Flashcard group, in the same order: lambda_4 confirm, lambda_5 cancel, lambda_6 title.
     */
    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -716023726,
        tracked = false,
        block = ComposableSingletonsStatisticsDialogs4
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_5: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -255652319,
        tracked = false,
        block = ComposableSingletonsStatisticsDialogs5
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -711680154,
        tracked = false,
        block = ComposableSingletonsStatisticsDialogs6
    ) as Function2<Composer, Int, Unit>

    /**
     * Category group, in the same order: lambda_7 confirm, lambda_8 cancel, lambda_9 title.
     */
    internal val lambda_7: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1540447238,
        tracked = false,
        block = ComposableSingletonsStatisticsDialogs7
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_8: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -868009579,
        tracked = false,
        block = ComposableSingletonsStatisticsDialogs8
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1013078042,
        tracked = false,
        block = ComposableSingletonsStatisticsDialogs9
    ) as Function2<Composer, Int, Unit>
}
