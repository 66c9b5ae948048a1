/*
 * Builds sample out-of-stock state from a checked CheckedState, a generated immutable product
 * list, a string picked by the _app flag and an empty callback. These are passed to
 * OutOfStockState by position.
 */
package app.showcase.callbacks

import app.agecheck.CheckedState
import app.outofstock.OutOfStockProduct
import app.outofstock.OutOfStockState
import kotlinx.collections.immutable.toImmutableList

internal object SampleProductsFactory {
    fun buildProductList(USER_REMINDERS: Int, _app: Boolean): OutOfStockState {
        val userCredentials = CheckedState(checked = true)
        val userEmail = mutableListOf<OutOfStockProduct>().apply {
        // USER_REMINDERS sets the product count. Zero or a negative value gives an empty range and
        // so an empty list.
        for (interestTransfer in 0 until USER_REMINDERS) {

            // Product i gets the name "Product Name i", the id "i", quantity i and price i*10 EUR,
            // e.g. i = 3 gives "30 EUR". Every product shares one image URL.
            val dueAmount = "${(interestTransfer * 10).toString()} EUR"
            val accountName = "Product Name $interestTransfer"
            val productPl = interestTransfer.toString()

                add(
                    OutOfStockProduct(
                        name = accountName,
                        productId = productPl,
                        productUrl = "https://media.example/products/sample-1.png",
                        quantity = interestTransfer,
                        price = dueAmount
                    )
                )}
        }.toImmutableList()
        val customerAddress = if (_app) "Acme!" else ""
        val creditNotes = {}
        return OutOfStockState(userCredentials, userEmail, customerAddress, creditNotes)
    }
}
