package countrylist

import com.melvotec.consumer.commonsui.base.Route

/**
 * Built per event; either emits a navigation route or updates the search.
 */
class EffectHandler(private val effect: UiEvent, private val model: CountryListViewModel) {
    suspend operator fun invoke() {
        when (effect) {
            is UiEvent.CountrySelected -> {
                model._eventsChannel.send(Route.CountryResult(effect.code))
            }

            UiEvent.BackButtonClicked -> {
                model._eventsChannel.send(Route.Back)
            }

            is UiEvent.SearchQueryChanged -> {
                model.onQueryChanged(effect.query)
            }
        }
    }
}
