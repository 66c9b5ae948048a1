/*
 * Effect wrapping the ListingState the screen should show.
 */
package app.orderagain

import app.layout.ListingState

data class Success(val state : ListingState): OrderAgainEffect
