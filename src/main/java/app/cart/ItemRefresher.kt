@file:JvmName("ItemRefresher")

package app.cart

import app.cart.model.Product

suspend fun refreshItem(source: SyncSource, item: Product): Product {
    // Look up the count of the item's sku in the cart and store it on a copy of the item.
    val resolvedSize = source.fetchSize(item.sku)
    return item.copy(count = resolvedSize)
}

suspend fun refreshAll(source: SyncSource, items: Collection<Product>): List<Product> {
    val out = ArrayList<Product>(items.size)
    // Items are refreshed one at a time, in iteration order. One failed fetch aborts the whole
    // list.
    for (item in items) {
        out.add(refreshItem(source, item))
    }
    return out
}
