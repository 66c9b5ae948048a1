/*
 * Result that holds each rejection when at least one item was rejected.
 */
package cart.add

data class InComplete(val rejections: List<Rejection>) : AddToCartResult
