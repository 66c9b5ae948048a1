/*
 * Account-screen event for a tap on the favourites card; no data.
 */
package account.ui

data object OnFavoriteButtonClicked : ProductDetailTracking
