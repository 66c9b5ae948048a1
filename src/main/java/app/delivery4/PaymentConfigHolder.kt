/*
 * Holds a single composable lambda instance that wraps RemoveButtonContent, created when the
 * object is first used.
 */
package app.delivery4

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object PaymentConfigHolder {
    val config: ComposableLambda =
        composableLambdaInstance(47107586, false, RemoveButtonContent())
}
