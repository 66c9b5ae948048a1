package com.melvotec.consumer.feature.home.ui.adapter

import app.banner.BannerState
import app.home.CallToActionState
import app.ui2.StoryState

/**
 * Because this is sealed, a when over HomeAction must handle every case below.
 */
sealed interface HomeAction {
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
