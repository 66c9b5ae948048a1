package app.places

import app.cart.measurement.HttpStatus
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

/**
 * Listener for a failed place fetch, reports failure to the network logger
 * and resolves the current continuation with [PlaceLookupResult.NotFound]
 */
internal class PlaceFetchFailureListener(
    private val continuation: CancellableContinuation<PlaceLookupResult>,
    private val resolver: PlacesAddressClient,
    private val placeId: String
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Unlike the success path, the failure is reported even when the continuation is no longer
        // active. An active caller then gets NotFound.
        resolver.networkLogger.sendStatus(placeId, HttpStatus.InternalError, exception.message)
        if (continuation.isActive) {
            continuation.resume(PlaceLookupResult.NotFound, null)
        }
    }
}
