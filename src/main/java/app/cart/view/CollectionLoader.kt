/*
 * Contract for one suspending refresh that maps the selected collection, an optional current route
 * and two flags to a listing state.
 */
package app.cart.view

import app.cart.model.Collection
import app.navigation2.CollectionRoute
import app.layout.ListingState

interface CollectionLoader {
    suspend fun refresh(
        selectedCollection: Collection,
        currentRouteCollection: CollectionRoute?,
        forceRefreshOnNewRoute: Boolean,
        isManual: Boolean
    ): ListingState
}
