package cart.add

/**
 * What adding a batch of items to the cart came to: Complete, InComplete with the rejected items,
 * or Failed when the products could not be loaded.
 */
sealed interface AddToCartResult
