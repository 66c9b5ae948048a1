/*
 * Builds the dialog state that tells the user an item in the cart is above its multi-buy limit.
 * loadProduct looks up the one SKU through the page source and uses the first product it gets
 * back. If there is no product, or the product has no limit, it logs the problem and returns a
 * hidden state. Otherwise it fills the message with the product title and the limit.
 */
package app.cart6

import app.cart4.PageSource
import app.cart4.itemsOrEmpty
import app.crash.logException
import app.format.StringResources
import app.ui.extensions.boldAll
import app.R
import app.ui2.MdqState

class ProductDetailsProvider(
  private val productRepository: PageSource,
  private val resourceProvider: StringResources
) {
  suspend fun loadProduct(sku: String): MdqState {
    val apiResult = productRepository.savePages(listOf(sku))
    val products = apiResult.itemsOrEmpty()

    val product =
        products.firstOrNull()
            ?: run {
              logException(IllegalStateException("Product not found for sku: $sku"))
              // The return inside run leaves loadProduct, not just the lambda.
              return MdqState(isVisible = false)
            }
    val productTitle = product.title
    val maxQuantity =
        product.price.discount?.maxDiscountQuantity
            ?: run {
              logException(IllegalStateException("MDQ must not be null for product: $sku"))
              return MdqState(isVisible = false)
            }
    val format =
        resourceProvider.applyReplacements(
            R.string.the_item_in_your_cart_is_above_the_multi_buy_limit,
            mapOf(
                R.string.multi_buy_product_title to productTitle,
                R.string.The_name_of_the_product to maxQuantity.toString()))
    // The plain text goes to message, and a copy with the product title in bold goes to
    // styledMessage.
    val message =
        format.boldAll(productTitle)

    return MdqState(
        isVisible = true,
        title = resourceProvider.getText(R.string.multi_buy_limit_exceeded),
        message = format,
        styledMessage = message,
        primaryButtonText = resourceProvider.getText(R.string.ok),
        iconRes = R.drawable.ic_information)
  }
}
