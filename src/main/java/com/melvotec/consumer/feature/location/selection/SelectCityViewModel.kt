/*
 * Handles the city-selection screen's intents by turning each one into a new list state, a
 * one-shot view effect or an error event. Selecting a city rewrites the cached list so that only
 * matching names are marked, then publishes it as Loaded state. Confirming reads the current
 * location, runs the search use case on it, and emits CitySelected or an error. Waitlist opens a
 * URL from string resources.
 */
package com.melvotec.consumer.feature.location.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pickery.app.R
import items.LocationItem
import kotlinx.coroutines.launch
import location.LocationRepository
import locationselection.CityEvent
import locationselection.CityIntent
import locationselection.CityState
import app.compose.content.ConsumableEvent
import mvi.MviViewModel
import mvi.ViewEffect
import places.Location
import repository.CityRepository
import repository.TrackerApi
import app.format.StringResources as StringProvider
import results.LocationResult
import usecase.SearchUseCase

class SelectCityViewModel(
    private val cityRepository: CityRepository,
    private val tracker: TrackerApi,
    private val locationRepository: LocationRepository,
    private val stringProvider: StringProvider,
    private val searchUseCase: SearchUseCase,
    savedStateHandle: SavedStateHandle,
) : MviViewModel<CityState, CityIntent, CityEvent>() {

  private val selectedCountry by lazy {
    savedStateHandle.selectedCountry()
  }

  private val selectedCity by lazy {
    savedStateHandle.selectedCity()
  }

  /**
   * Read from saved state on first access, not at construction.
   */
  private val selectedCityName by lazy {
    savedStateHandle.selectedCityName()
  }

  /**
   * Last list published to the state. It is null until set, and Select treats null as an empty
   * list.
   */
  var cities: List<LocationItem>? = null

  fun CityIntent.handleAction() {
    when (this@handleAction) {
      CityIntent.Back -> {
        sendEffect(ViewEffect.Close)
      }

      CityIntent.Waitlist -> {
        val url = stringProvider.getString(R.string.url_waitlist)
        // An empty URL string produces an error event instead of an effect.
        if (url.isNotEmpty()) {
          sendEffect(ViewEffect.OpenUrl(url))
        } else {
          events.value = ConsumableEvent(CityEvent.Error)
        }
      }

      is CityIntent.Search -> {
        viewModelScope.launch { cityRepository.launchSearch() }
      }

      is CityIntent.Select -> {
        // Each item whose name equals the intent's name becomes selected, and all others are
        // cleared. For [A, B], selecting B gives A=false and B=true. Duplicate names are all
        // marked, and an unknown name clears every item.
        val updated = cities.orEmpty().map {
          it.copy(selected = (it.name == this@handleAction.name))
        }
        // Stored back so the next Select starts from this marking.
        cities = updated
        state.value = CityState.Loaded(
          cities = updated,
        )
      }

      is CityIntent.Confirm -> {
        // Runs in viewModelScope, so the confirmation is cancelled if the ViewModel is cleared
        // mid-search.
        viewModelScope.launch { confirmLocation(locationRepository.currentLocation()) }
      }
    }
  }

  // On success moves on with the selected city, otherwise reports an error event.
  private suspend fun confirmLocation(location: Location) {
    when (searchUseCase(location)) {
      is LocationResult.Failure -> {
        events.value = ConsumableEvent(CityEvent.Error)
      }

      is LocationResult.Success -> {
        // The name comes from saved state, not from the item marked in cities.
        sendEffect(ViewEffect.CitySelected(selectedCityName))
      }
    }
  }
}
