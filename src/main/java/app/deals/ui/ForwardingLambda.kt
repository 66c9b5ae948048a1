package app.deals.ui

import com.melvotec.consumer.feature.deals.DealsAction
import semantics.SemanticsReceiver
import semantics.applyLabel

/**
 * Shared one-argument callback; [kind] decides what [target] holds and what is done with the argument.
 */
class ForwardingLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        // Kind 0 turns the visible products into a ProductImpressions action. Any other kind
        // applies target as a label to the semantics receiver. A mismatched target or argument
        // fails its cast.
        when (kind) {
            0 -> {
                // target is the action callback, the argument is the list of visible products
                @Suppress("UNCHECKED_CAST")
                val onAction = target as (DealsAction) -> Unit
                @Suppress("UNCHECKED_CAST")
                val visibleProducts = arg as List<Nothing>
                onAction.invoke(DealsAction.ProductImpressions(visibleProducts))
            }
            else -> applyLabel(target as String, arg as SemanticsReceiver)
        }
    }
}
