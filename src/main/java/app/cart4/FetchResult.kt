/*
 * Unwraps a product-list outcome, giving null or an empty list unless it is Success.
 */
package app.cart4

import app.cart.model.Product
import app.product.api.Outcome

fun Outcome<List<Product>>.firstItemOrNull(): Product? =
    if (this is Outcome.Success) this.value.firstOrNull() else null

fun Outcome<List<Product>>.itemsOrEmpty(): List<Product> =
    if (this is Outcome.Success) this.value else emptyList()
