/*
 * Ties each top navigation screen to its analytics screen and a fixed component name string.
 */
package app.navigation2

import app.analytics.Screen

internal enum class TopNavScreen(
  private val trackingScreen: Screen,
  val trackingTopNavComponentName: String
) {
  ProductList(Screen.ProductList.instance, "product_list_top_navigation"),
  Bundles(Screen.BundleDetail.instance, "bundles_top_navigation");
}
