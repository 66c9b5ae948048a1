package com.melvotec.consumer.feature.home.ui.adapter

import app.banner.BannerState
import app.home.CallToActionState
import app.ui2.StoryState

/**
 * An action of a feed item. The feed's holders in home.events add their own kinds (category,
 * product tile, story events).
 */
interface HomeAction {
    data class CollectionSelected(
        val id: String,
        val thumbnailTitle: String,
        val position: Int,
    ) : HomeAction

    data object SearchSelected : HomeAction

    data class PromotionSelected(
        val bannerState: BannerState
    ) : HomeAction

    data class FeedbackSelected(
        val callToActionState: CallToActionState
    ) : HomeAction

    data class StorySelected(
        val story: StoryState
    ) : HomeAction

    /**
     * Data objects carry no payload, so equality and toString depend only on type.
     */
    data object SubscriptionCardViewed : HomeAction
    data object SubscriptionCardClick : HomeAction
}
