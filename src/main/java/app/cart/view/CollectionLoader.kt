package app.cart.view

import app.cart.model.Collection as Collection2
import app.navigation2.CollectionRoute

interface CollectionLoader {
    /**
     * currentRouteCollection is nullable, so implementations must handle having no current route.
     */
    suspend fun initiateRefresh(
        selectedCollection: Collection2,
        currentRouteCollection: CollectionRoute?,
        forceRefreshOnNewRoute: Boolean,
        isManual: Boolean
    ): List<Any>
}
