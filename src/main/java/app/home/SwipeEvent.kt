/*
 * Home event carrying a swipe direction; toString labels it Swipe.
 */
package app.home

import com.melvotec.consumer.feature.home.HomeEvent

data class SwipeEvent(val direction : NavigationDirection) : HomeEvent {
    override fun toString(): String {
        return "Swipe(direction=$direction)"
    }
}
