/*
 * Event that stops loading and sets the GENERIC error in the reducer.
 */
package ui2

data object GenericError : ProductDetailCheckout
