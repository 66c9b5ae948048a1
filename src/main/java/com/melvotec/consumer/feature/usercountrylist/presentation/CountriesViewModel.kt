/*
 * Turns events from a country list screen into state updates and one-off effects. A load request
 * fetches the popular and the other countries, converts them to UI items and stores them in state,
 * while clicks become effects sent through the base class.
 */
package com.melvotec.consumer.feature.usercountrylist.presentation

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.ViewEffect
import countries.GetCountries
import countryitems.ConvertToUiItems
import countrylist.CountriesEvent
import countrylist.CountriesState
import kotlinx.coroutines.launch

class CountriesViewModel(
    val getCountries: GetCountries,
    val convertToUiItems: ConvertToUiItems
) : BaseViewModel<CountriesState, CountriesEvent>(CountriesState.Initial) {

    override fun onEvent(event: CountriesEvent) {
        when (event) {
            CountriesEvent.LoadCountries -> {
                viewModelScope.launch {
                    val (popular, others) = getCountries()
                    val items = convertToUiItems(others, popular)
                    // currentState is read when the coroutine resumes, so only items is replaced
                    // and every other field keeps its latest value.
                    state.value = currentState.copy(items = items)
                }
            }

            is CountriesEvent.CountryClicked ->
                sendEffect(ViewEffect.CountrySelected(event.country))

            CountriesEvent.BackClicked ->
                sendEffect(ViewEffect.Back)
        }
    }
}
