/*
 * Stateless listing state for work still in flight, printed as "InFlight".
 */
package app.feed.ui

public data object InFlight : ProductListingState {
    override fun toString(): String = "InFlight"
}
