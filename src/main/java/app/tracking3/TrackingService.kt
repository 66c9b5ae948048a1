/*
 * Two suspend calls, implemented by EventTracker, reporting success or failure for a named
 * product.
 */
package app.tracking3

import app.navigation2.ProductDetail

interface TrackingService {
    suspend fun trackSuccess(name: String, detail: ProductDetail): Any?
    suspend fun trackFailure(name: String, detail: ProductDetail): Any?
}
