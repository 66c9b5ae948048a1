/*
 * Event that makes the reducer discard all state for a default ViewState.
 */
package ui2

data object EmptyCategoryLoaded : ProductDetailCheckout
