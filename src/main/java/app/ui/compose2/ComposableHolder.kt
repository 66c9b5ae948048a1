/*
 * Holds one shared composable lambda instance, created once with a fixed key and wrapping a
 * ComposableBody.
 */
package app.ui.compose2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableHolder {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(-1271462905, false, ComposableBody())
}
