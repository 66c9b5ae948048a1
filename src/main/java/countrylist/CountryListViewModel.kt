/*
 * Loads countries once at creation and keeps the list and search state in a StateFlow that the
 * screen reads. Navigation routes go out through a channel. Each screen event runs in its own
 * viewModelScope coroutine through EffectHandler, which either sends a route or calls
 * onQueryChanged.
 */
package countrylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import countries.CountryCache
import countries.CountryFilterCache
import countries.CountryListSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CountryListViewModel internal constructor(
    private val getCountries: CountryListSource,
    private val searchCountries: CountryFilterCache,
    private val convertToUiItems: CountryCache,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ViewState())

    /**
     * A default Channel is rendezvous, so send suspends until the screen collects the route, and
     * receiveAsFlow delivers each route to a single collector.
     */
    internal val _eventsChannel = Channel<Route>()
    val eventsChannel = _eventsChannel.receiveAsFlow()

    internal val uiState = _uiState


    init {
        fetchCountries()
    }

    internal fun onEvent(event: ScreenEvent) {
        viewModelScope.launch {
            EffectHandler(event, this@CountryListViewModel)()
        }
    }

    private fun fetchCountries() {
        viewModelScope.launch {
            val (all, suggestions) = getCountries.loadCountries()

            val items = convertToUiItems(suggestions, all)

            _uiState.update {
                it.copy(items = items, allItems = items)
            }
        }
    }

    internal suspend fun onQueryChanged(query: String) {
        // Filters from allItems rather than the current items, so a shorter query widens the
        // results again.
        val items = searchCountries(query, _uiState.value.allItems)

        _uiState.update { it.copy(items = items, searchQuery = query) }
    }
}
