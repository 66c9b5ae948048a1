/*
 * Defines the closed set of events for the search feature: query input and cancellation, listing
 * responses and cart updates, and outcomes shown to the user such as age checks, MdqState limits,
 * fees, delivery area, stock and a missing address. The interface is sealed, so a when over it can
 * be exhaustive, and adding a case makes every such when handle it.
 */
package com.melvotec.consumer.feature.search

import ageverification2.CartStatusProvider.CartStatus.AgeVerificationRequired
import app.layout.ListingState
import app.navigation2.ProductDetail
import app.ui2.MdqState

sealed interface SearchEvent2 {

    data object EmptyQuery : SearchEvent2
    data class QueryReceived(
        val query: String,
        val isUserInputtedQuery: Boolean
    ) : SearchEvent2

    data object NewSearch : SearchEvent2

    data object CancelClicked : SearchEvent2

    // Response
    data class ReceivedResponse(val listingState: ListingState) : SearchEvent2

    // Cart
    data class ReceivedCartUpdate(val listingState: ListingState) : SearchEvent2

    // User Events
    data class NeedsAgeVerification(
        val result: AgeVerificationRequired,
        val trackingOrigin: ProductDetail
    ) : SearchEvent2

    data object MdqAcknowledged : SearchEvent2
    data class MdqReached(
        val state: MdqState,
        val sku: String,
        val newCount: Long,
        val trackingOrigin: ProductDetail
    ) : SearchEvent2

    data class FeeAlert(val text: String) : SearchEvent2

    data object NotInDeliveryArea : SearchEvent2

    // Inputs
    data class FocusChanged(val isFocused: Boolean) : SearchEvent2

    /**
     * categories is an ArrayList of unknown element type, so a reader must cast each element
     * before using it.
     */
    data class ReceivedCategories(
        val title: String,
        val categories: ArrayList<*>
    ) : SearchEvent2

    data object NoAddress : SearchEvent2

    data class MaxProductCountReached(val text: String) : SearchEvent2

    data class OutOfStock(val sku: String, val priceForTracking: String) : SearchEvent2
}
