/*
 * Turns a screen event into its effect: a chosen country or a back click sends a route on the view
 * model's channel, and new search text goes to onQueryChanged.
 */
package countrylist

import com.melvotec.consumer.commonsui.base.Route

internal class EffectHandler(private val effect: ScreenEvent, private val model: CountryListViewModel) {
    suspend operator fun invoke() {
        when (effect) {
            is CountrySelected -> {
                model._eventsChannel.send(Route.CountryResult(effect.code))
            }

            BackButtonClicked -> {
                model._eventsChannel.send(Route.Back)
            }

            is SearchQueryChanged -> {
                model.onQueryChanged(effect.query)
            }
        }
    }
}
