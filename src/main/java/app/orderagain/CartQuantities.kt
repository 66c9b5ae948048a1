package app.orderagain

import app.cart.SyncSource

/**
 * The cart's quantities by SKU at one moment.
 */
internal class CartQuantities(val quantities: Map<String, Int>)

/**
 * Calls onChange with the cart's quantities before and after each change the cart reports.
 */
internal suspend fun SyncSource.observeState(onChange: suspend (Map<String, Int>, CartQuantities) -> Unit) {
    var previous = quantities()
    changes().collect {
        val current = quantities()
        onChange(previous, CartQuantities(current))
        previous = current
    }
}

private suspend fun SyncSource.quantities(): Map<String, Int> = readCache().associate { it.sku to it.count.toInt() }
