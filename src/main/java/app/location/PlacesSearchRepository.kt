/*
 * Runs one Places autocomplete query per requested place type and merges the answers into a single
 * Outcome. searchPlaces suspends and builds one request per type in a LinkedHashMap whose null
 * values mean the request is still pending. It hands that map and the continuation to a success
 * handler and a failure handler for each request. Each handler fills in its own entry and calls
 * deliverResults, which returns early while any entry is null and otherwise resumes the coroutine
 * with the merged, sorted list.
 */
package app.location

import app.cart.measurement.HttpMethod
import app.cart.measurement.NetworkReporter
import app.product.api.Outcome
import api.ErrorModel
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class PlacesSearchRepository(
    val placesClient: PlacesClient,
    val networkLogger: NetworkReporter,
) {
    public suspend fun searchPlaces(
        query: String,
        types: Array<SearchPlaceType>
    ): Outcome<SearchPlaceResults> {
        return suspendCancellableCoroutine { callback ->
            val requests = types.map { type ->
                FindAutocompletePredictionsRequest.builder()
                    .setQuery(query)
                    .also { builder ->
                        type.type?.let {
                            // NONE has a null type, so its request carries no type filter and
                            // matches any kind of place.
                            builder.setTypesFilter(listOf(it))
                        }
                    }
                    .build()
            }.associateWithTo(LinkedHashMap<FindAutocompletePredictionsRequest, List<SearchPlaceItem>?>(), { null })

            requests.keys.forEach { request ->
                networkLogger.sendRequest(
                    request.query.orEmpty(),
                    "https://maps.googleapis.com/maps/api/place/textsearch/" + request.query,
                    method = HttpMethod.Get
                )
                placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener(AutocompleteSuccessHandler(this, request, requests, callback)::invoke)
                    .addOnFailureListener(AutocompleteFailureHandler(this, request, requests, callback))
            }
        }
    }

    companion object {
        val emptyResults: List<SearchPlaceItem> = emptyList<SearchPlaceItem>()

        fun deliverResults(
            states: LinkedHashMap<FindAutocompletePredictionsRequest, List<SearchPlaceItem>?>,
            callback: CancellableContinuation<Outcome<SearchPlaceResults>>
        ) {
            val resultSets = states.values
            val items = if (resultSets.any { it == null }) {
                return // didn't get results from all requests yet
            } else {
                // The flag ends up true only when every entry is the emptyResults instance.
                resultSets.fold(false to emptyList<List<SearchPlaceItem>>()) { acc, list ->
                    acc.copy(second = acc.second + listOf(list!!), first = (acc.second.isEmpty() || acc.first) && list === emptyResults)
                }
                    .let { (allEmpty, notEmpty) ->
                        notEmpty.flatten().sortedWith(SearchPlaceComparator()).distinctBy {
                            // Sorting first puts the isAddress copy ahead of an item with the same
                            // title and detail, so distinctBy keeps that copy and drops the other.
                            it.title + "  " + it.detail
                        } to allEmpty
                    }
            }

            // For example, with two requests where one failed and one returned no predictions, the
            // flag turns false at the second entry, so the result is Success with no items.
            // Failure(EMPTY) comes only when every request failed.
            if (items.first.isEmpty() && items.second)
                callback.resume(Outcome.Failure(model = ErrorModel.EMPTY), null)
            else callback.resume(Outcome.Success(value = SearchPlaceResults(items = ArrayList(items.first))), null)
        }
    }
}
