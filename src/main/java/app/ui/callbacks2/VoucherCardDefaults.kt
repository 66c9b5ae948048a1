/*
 * Holds one shared composable lambda that wraps an EmptyTextPlaceholder, created once with
 * tracking off.
 */
package app.ui.callbacks2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object VoucherCardDefaults {
    val defaultSpec: ComposableLambda = composableLambdaInstance(-1134154426, false, EmptyTextPlaceholder())
}
