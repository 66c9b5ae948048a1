package app.cart6

/**
 * The acknowledgement stored by addToCart is what makes checkCartLimit return false for that sku
 * until the repository removes it.
 */
interface CartOperations {
  /**
   * Acknowledges that the user has been informed about the MDQ limit for the product with the given
   * [sku] in their cart.
   *
   * @param sku The SKU of the product.
   */
  suspend fun addToCart(sku: String)

  /**
   * Determines if a product has exceeded its maximum discount quantity (MDQ) limit in the cart and
   * if the user still needs to be informed.
   *
   * The method's logic is as follows:
   * 1. Checks if the user has already been informed for this `sku`. If so, it returns `false`.
   * 2. If not informed, it checks if [count] is greater than [maxDiscountQuantity]. If `true`, it
   *    returns `true`.
   * 3. Otherwise, it returns `false`.
   *
   * @param sku The SKU of the product in the cart.
   * @return `true` if the user should be informed, `false` otherwise.
   */
  suspend fun checkCartLimit(sku: String, count: Long, maxDiscountQuantity: Int): Boolean
}
