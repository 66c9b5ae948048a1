/*
 * Runs one of several deferred computations chosen by kind and returns the result as Any; kinds 0
 * to 3 pick fixed branches and any other value falls to the else branch. Each branch casts payload
 * to the type it expects, so a payload of the wrong type throws ClassCastException on invoke.
 */
package app.tasks

import app.cart.model2.AvailableQuantities
import app.preorder.outofstock.ProductImpressionDialogFragment
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import paging.LoadStateSet
import paging.PageChunk
import paging.PageUpdate

class DeferredTask(val payload: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> return BackgroundInAppMessagePreparer.d(this.payload as String)
            1 -> {
                val values = this.payload as List<Any?>
                // Wraps the whole list in one page chunk at position 0, with idle load states.
                return PageUpdate.Insertion.create(listOf(PageChunk(0, values)), 0, 0, LoadStateSet.IDLE, null)
            }
            2 -> return Braze.d0(this.payload as BrazeConfig)
            3 -> return (this.payload as () -> Unit).invoke()
            else -> {
                val fragment = this.payload as ProductImpressionDialogFragment
                val args = fragment.arguments
                val skus: Array<String>? = args?.getStringArray("KEY_PRODUCT_SKUS")
                // without skus there is nothing to pair with quantities
                if (skus == null) {
                    return emptyList<AvailableQuantities>()
                }
                val quantities: LongArray? = args?.getLongArray("KEY_QUANTITIES")
                // Skus pair with quantities by index, and a missing quantities array gives 0 for
                // each; skus [a, b] with no array give (a, 0), (b, 0).
                return skus.mapIndexed { index, sku ->
                    AvailableQuantities(
                        sku,
                        quantities?.get(index) ?: 0L,
                    )
                }
            }
        }
    }
}
