package app.subscription.ui2

import app.category.detail.ProductImpressions
import app.layout.VisibleProduct

// Kind 0 runs an optional click callback; any other kind reports the visible products.
class ClickAction(
    val callback: Function<*>?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The argument must be null or a String or this cast throws, and it never reaches
                // the callback.
                val cb = callback as (() -> Unit)?
                p1 as String?
                cb?.invoke()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val cb = callback as (ProductImpressions) -> Unit
                // A null or non-List argument throws a ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                cb(ProductImpressions(p1 as List<VisibleProduct>))
            }
        }
    }
}
