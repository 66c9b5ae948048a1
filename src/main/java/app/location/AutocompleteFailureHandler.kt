/*
 * Handles a failed autocomplete request for one place type, reporting it as an internal error and
 * then trying to finish the shared search that the request belongs to.
 */
package app.location

import app.cart.measurement.HttpStatus
import app.product.api.Outcome
import api.ErrorModel
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import kotlinx.coroutines.CancellableContinuation

internal class AutocompleteFailureHandler(
    private val repository: PlacesSearchRepository,
    private val request: FindAutocompletePredictionsRequest,
    private val resultsByRequest: LinkedHashMap<FindAutocompletePredictionsRequest, List<SearchPlaceItem>?>,
    private val callback: CancellableContinuation<Outcome<SearchPlaceResults>>
) : OnFailureListener {
    override fun onFailure(
        exception: Exception,
    ) {
        repository.networkLogger.sendStatus(request.query.orEmpty(), HttpStatus.InternalError, exception.message)
        // The shared emptyResults instance, not just any empty list, is what deliverResults checks
        // by identity to tell a failed request from a successful one that found nothing.
        resultsByRequest[request] = PlacesSearchRepository.emptyResults
        if (callback.isActive) {
            PlacesSearchRepository.deliverResults(resultsByRequest, callback)
        }
    }
}
