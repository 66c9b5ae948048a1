/*
 * Event whose position the reducer copies directly into tabPosition.
 */
package ui2

data class SubCategoryTabSelected(val position: Int) : ProductDetailCheckout
