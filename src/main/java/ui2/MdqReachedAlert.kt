/*
 * Bundles an MdqState with the sku, new count and tracking origin.
 */
package ui2

import app.navigation2.ProductDetail
import app.ui2.MdqState

data class MdqReachedAlert(
  val state: MdqState,
  val sku: String,
  val newCount: Long,
  val trackingOrigin: ProductDetail
)
