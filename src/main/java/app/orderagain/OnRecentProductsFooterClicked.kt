/*
 * Data-free Order Again action, so every use is the same single object.
 */
package app.orderagain

data object OnRecentProductsFooterClicked : OrderAgainAction
