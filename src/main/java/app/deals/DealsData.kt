/*
 * Holds the vouchers and collections that DealsRepository builds for deals.
 */
package app.deals

import vouchers.Voucher
import app.cart.model.Collection

data class DealsData(
    val vouchers: List<Voucher>,
    val collections: ArrayList<Collection>,
)
