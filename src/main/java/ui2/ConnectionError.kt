/*
 * Event that stops loading and sets the NETWORK error in the reducer.
 */
package ui2

data object ConnectionError : ProductDetailCheckout
