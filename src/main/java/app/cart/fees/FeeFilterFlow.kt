/*
 * Adapts cart updates into maps holding only the storage_fee and pharma_fee entries, one map per
 * update.
 */
package app.cart.fees

import app.cart.remote.CartState
import app.cart3.CartFee
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeeFilterFlow(private val source: Flow<CartState.Updated>) : Flow<Map<String, CartFee>> {

    override suspend fun collect(collector: FlowCollector<Map<String, CartFee>>) {
        source.collect(FeeFilterCollector(collector))
    }

    private class FeeFilterCollector(
        private val collector: FlowCollector<Map<String, CartFee>>,
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // The cast holds because source is typed as Updated states; filterKeys builds a new
            // map, empty when neither key is present.
            val state = value as CartState.Updated
            val relevantFees = state.cart.fees.filterKeys { it == "storage_fee" || it == "pharma_fee" }
            collector.emit(relevantFees)
        }
    }
}
