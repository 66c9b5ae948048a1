/*
 * Holds the composable lambdas used by the showcase screens as singletons, each wrapping one
 * content class under its own fixed key. Because each lambda is created once here, every caller
 * shares the same instance instead of building a new lambda on each composition.
 */
package app.showcase.callbacks

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda singletons.
 */
internal object ShowcaseComposables {

    /**
     * Content composable lambda for the "Reset" button.
     */
    val resetButtonContent: ComposableLambda =
        composableLambdaInstance(
            -1877215820,
            false,
            ResetButtonContent()
        )

    val titleContent: ComposableLambda =
        composableLambdaInstance(
            1607802639,
            false,
            SwitchedComposable(0)
        )

    val placeholderContent: ComposableLambda =
        composableLambdaInstance(
            -1109296235,
            false,
            SimpleComposable()
        )

    val actionsContent: ComposableLambda =
        composableLambdaInstance(
            1499747701,
            false,
            ShowcaseLambda(0)
        )
}
