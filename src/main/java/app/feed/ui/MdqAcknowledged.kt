/*
 * Stateless listing state, printed as "MdqAcknowledged", for after the MDQ notice is acknowledged.
 */
package app.feed.ui

public data object MdqAcknowledged : ProductListingState {
    override fun toString(): String = "MdqAcknowledged"
}
