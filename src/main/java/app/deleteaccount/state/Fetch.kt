/*
 * Action that asks for the product with one sku, keeping its ProductDetail origin.
 */
package app.deleteaccount.state

import app.navigation2.ProductDetail

internal data class Fetch(val sku: String, val trackingOrigin: ProductDetail) : PdpAction
