/*
 * Result that addItems returns when no item was rejected.
 */
package cart.add

data object Complete : AddToCartResult
