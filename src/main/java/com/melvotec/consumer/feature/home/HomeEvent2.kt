package com.melvotec.consumer.feature.home

import com.melvotec.consumer.feature.home.ui.adapter.HomeAction

/**
 * What the home screen tells its view model: the lifecycle of its view, the actions of the feed's
 * items and the address sheet's choices (app.home's NewState, Select and Edit).
 */
interface HomeEvent2 {
    /** The view was created. */
    data object HomeEventStartTimer : HomeEvent2

    /** The screen was started. */
    data object HomeEventLogout : HomeEvent2

    /** The screen was started: the feed is loaded again where it is out of date. */
    data object HomeEventLoadMore : HomeEvent2

    /** The screen was resumed. */
    data object HomeEventAbort : HomeEvent2

    /** The screen was paused. */
    data object HomeEventStop : HomeEvent2

    /** A delivery-fee notice to show. */
    data class HomeEventFeeBanner(val text: String) : HomeEvent2

    /** The error screen's retry was clicked. */
    data object Retry : HomeEvent2

    /** An item of the feed was acted on. */
    data class Feed(val action: HomeAction) : HomeEvent2
}
