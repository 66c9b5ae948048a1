/*
 * Renders one order summary line as an OrderSummaryRow by copying the line item's label, value,
 * strikethrough, highlight fields and test tag into an OrderSummaryRowState.
 */
package app.ordersummary

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// Content shown inside AnimatedVisibility for a single order summary line
class AnimatedVisibilityContent(val line: OrderSummaryLineItem) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Every argument except testTag is positional, so their order must match the
        // OrderSummaryRowState constructor.
        OrderSummaryRow(
            OrderSummaryRowState(
                line.label,
                line.value,
                line.strikethroughValue,
                line.highlightedValue,
                line.highlightedColor,
                line.highlightedBackgroundColor,
                testTag = line.testTag
            )
        )
    }
}
