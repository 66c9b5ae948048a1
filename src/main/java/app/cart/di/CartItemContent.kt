/*
 * Draws a lazy-list item made of nothing but a divider line.
 */
package app.cart.di

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.alerts.ui.DividerLine

@Composable
fun LazyItemScope.CartItemContent() {
    DividerLine(null)
}
