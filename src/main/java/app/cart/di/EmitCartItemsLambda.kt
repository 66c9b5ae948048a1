/*
 * Emits the given list unchanged as one value into the collector.
 */
package app.cart.di

import kotlinx.coroutines.flow.FlowCollector

internal class EmitCartItemsLambda(
    private val items: ArrayList<*>,
) {
    public suspend operator fun invoke(
        collector: FlowCollector<Any?>,
    ): Unit {
        collector.emit(items)
    }
}
