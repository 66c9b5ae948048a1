/*
 * Packs two callbacks behind one untyped (Any) -> Any and casts the Function<*> onEvent according
 * to the mode.
 */
package app.productlist

import androidx.compose.ui.Modifier
import app.compose.foundation.ClickableModifiers
import com.melvotec.consumer.feature.productlist.ProductListEvent
import com.melvotec.consumer.feature.productlist.ProductListEvent.ProductImpressions

// Mode 0 reports the visible products, any other mode makes the given modifier clickable.
class VisibleProductsMapper(
    private val onEvent: Function<*>,
    private val mode: Int
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(visibleProducts: Any): Any {
        // Any non-zero mode needs a Modifier and a no-argument onEvent, and returns what
        // ClickableModifiers.clickable gives back.
        when (mode) {
            // Needs a List and a one-argument onEvent that takes a ProductListEvent, then returns
            // Unit.
            0 -> {
                (onEvent as (ProductListEvent) -> Unit)(ProductImpressions(visibleProducts as List<Any>))
                return Unit
            }
            else -> return ClickableModifiers.clickable(
                7,
                io.intercom.android.sdk.api.k_2(onEvent as () -> Unit, 1),
                visibleProducts as Modifier,
                false
            )
        }
    }
}
