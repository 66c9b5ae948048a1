package addresssearch.ui

import app.location.SearchPlaceType
import app.logging.Logger
import app.product.api.Outcome
import app.steplog.Destination
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Stores the text first so the field reflects input at once, then waits 300 ms; a cancellation
 * during that wait ends the call before any request.
 */
internal suspend inline fun AddressSearchViewModel.searchPlaces(searchText: String) {
    val currentState = uiState
    currentState.update { currentState.value.copy(searchTextValue = searchText) }

    delay(300)

    // The loader shows only if the request runs past one second.
    val job = showLoadingAfterDelay(delayInMs = 1_000)

    try {
        usabilityLogger.open(Destination.AddressSearch)

        val result = router.searchPlaces(
            input = searchText,
            types = arrayOf(
                SearchPlaceType.ADDRESS,
                SearchPlaceType.ESTABLISHMENT,
            ),
        )

        when (result) {
            is Outcome.Success -> {
                usabilityLogger.navigate(Destination.AddressSearch)
                updateState {
                    currentState.value.copy(
                        searchPlaceItems = result.value.items.toPersistentList(),
                        searchHint = if (searchText.isNotEmpty()) {
                            analytics.trackModalDetails(
                                modalType = "full_unknown_notfindable_address",
                                searchText = searchText,
                            )
                            HintState(
                                title = stringProvider.getText(R.string.address_search_results_hint)
                                    .replace(
                                        oldValue = stringProvider.getText(R.string.search_input),
                                        newValue = searchText,
                                    ),
                                text = stringProvider.getText(R.string.address_search_no_results_hint),
                            )
                        } else {
                            HintState.EMPTY
                        },
                    )
                }
            }
            is Outcome.Failure -> {
                // On failure the list is emptied and the generic error is shown as hint text with
                // a blank title.
                usabilityLogger.navigateReplacing(destination = Destination.AddressSearch, reason = null)
                currentState.update {
                    currentState.value.copy(
                        searchPlaceItems = persistentListOf(),
                        searchHint = HintState(
                            title = "",
                            text = stringProvider.getText(R.string.error_generic),
                        ),
                    )
                }
            }
        }

        cancelJob(job)
    } catch (e: CancellationException) {
        Logger.w(e)
        job.cancel()
    }
}
