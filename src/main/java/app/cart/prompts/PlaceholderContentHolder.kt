/*
 * Holds the text-button content used by CheckoutCta as one RowScope lambda that draws
 * CancelButtonLambda.
 */
package app.cart.prompts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object PlaceholderContentHolder {

    val content: @Composable RowScope.() -> Unit = {
        CancelButtonLambda()
    }
}
