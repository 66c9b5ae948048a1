package app.subscription.ui2

import app.category.detail.ProductImpressions
import app.layout.VisibleProduct

// Kind 0 runs an optional click callback; any other kind reports the visible products.
class ClickAction(
    val callback: Function<*>?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // The argument (the row's Unit) never reaches the callback.
                val cb = callback as (() -> Unit)?
                cb?.invoke()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val cb = callback as (ProductImpressions) -> Unit
                // A null or non-List argument throws a ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                cb(ProductImpressions(argument as List<VisibleProduct>))
            }
        }
    }
}
