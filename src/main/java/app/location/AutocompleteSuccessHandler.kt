/*
 * Handles a successful autocomplete response for one place type: it logs success, turns each
 * prediction into a SearchPlaceItem, stores that list under its request in the map shared with
 * sibling requests, and then tries to resume the search.
 */
package app.location

import android.graphics.Typeface
import android.text.style.StyleSpan
import app.cart.measurement.HttpStatus
import app.product.api.Outcome
import api.ErrorModel
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import kotlinx.coroutines.CancellableContinuation

internal class AutocompleteSuccessHandler(
    private val repository: PlacesSearchRepository,
    private val request: FindAutocompletePredictionsRequest,
    private val resultsByRequest: LinkedHashMap<FindAutocompletePredictionsRequest, List<SearchPlaceItem>?>,
    private val callback: CancellableContinuation<Outcome<SearchPlaceResults>>
) : Function1<FindAutocompletePredictionsResponse, Unit> {
    override fun invoke(
        predictionsResponse: FindAutocompletePredictionsResponse,
    ) {
        repository.networkLogger.sendStatus(request.query.orEmpty(), HttpStatus.Success)
        // toString drops the bold or normal span, so only the trimmed plain text is kept, and
        // isAddress is set when the prediction's types include street_address. A response with no
        // predictions still stores a list that is not the emptyResults instance, which
        // deliverResults treats as a success.
        val justListOfResults = predictionsResponse.autocompletePredictions.map { autocompletePrediction ->
            SearchPlaceItem(
                id = autocompletePrediction.placeId,
                title = autocompletePrediction.getPrimaryText(StyleSpan(Typeface.BOLD)).toString().trim(),
                detail = autocompletePrediction.getSecondaryText(StyleSpan(Typeface.NORMAL)).toString().trim(),
                isAddress = autocompletePrediction.types.contains("street_address"),
            )
        }
        resultsByRequest[request] = justListOfResults
        if (callback.isActive) {
            PlacesSearchRepository.deliverResults(resultsByRequest, callback)
        }
    }
}
