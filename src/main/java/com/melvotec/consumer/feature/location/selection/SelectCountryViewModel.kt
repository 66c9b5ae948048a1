/*
 * Drives the country-selection screen. It loads the country list once on creation and publishes it
 * as Loaded state. Select intents re-mark the list by name. Done emits the first selected
 * country's name together with the default flag and the name taken from saved state. Waitlist
 * opens a URL from string resources, or reports an error when that string is empty.
 */
package com.melvotec.consumer.feature.location.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pickery.app.R
import items.LocationItem
import kotlinx.coroutines.launch
import locationselection.CountryEvent
import locationselection.CountryIntent
import locationselection.CountryState
import app.compose.content.ConsumableEvent
import mvi.MviViewModel
import mvi.ViewEffect
import repository.CountryRepository
import app.format.StringResources as StringProvider

class SelectCountryViewModel(
    private val countryRepository: CountryRepository,
    private val stringProvider: StringProvider,
    savedStateHandle: SavedStateHandle,
) : MviViewModel<CountryState, CountryIntent, CountryEvent>() {

  private val isDefault by lazy {
    savedStateHandle.defaultCountry()
  }

  private val selectedCountryName by lazy {
    savedStateHandle.selectedCountryName()
  }

  var countries: List<LocationItem>? = null

  init {
    viewModelScope.launch {
      // The field is set before the state so later intents see the loaded list. A null result is
      // shown as an empty list.
      countries = countryRepository.launchLoadCountries()
      state.value = CountryState.Loaded(countries = countries.orEmpty())
    }
  }

  fun CountryIntent.handleAction() {
    when (this@handleAction) {
      is CountryIntent.Done -> {
        // Only the first selected item counts. If none is selected or the list is null, no effect
        // is sent.
        countries.orEmpty()
          .firstOrNull { it.selected }
          ?.name
          ?.also { name ->
            sendEffect(ViewEffect.Done(name, isDefault, selectedCountryName))
          }
      }

      is CountryIntent.Select -> {
        // Same marking rule as the city screen. A Select arriving before loading finishes works on
        // an empty list.
        val updated = countries.orEmpty().map {
          it.copy(selected = (it.name == this@handleAction.name))
        }
        countries = updated
        state.value = CountryState.Loaded(
          countries = updated,
        )
      }

      CountryIntent.Waitlist -> {
        val url = stringProvider.getString(R.string.url_waitlist)
        // An empty URL string produces an error event instead of an effect.
        if (url.isNotEmpty()) {
          sendEffect(ViewEffect.OpenUrl(url))
        } else {
          events.value = ConsumableEvent(CountryEvent.Error)
        }
      }
    }
  }
}
