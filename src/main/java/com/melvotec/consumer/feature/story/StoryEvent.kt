/*
 * Lists the inputs the story screen sends to its view model as one sealed hierarchy, so a when
 * over StoryEvent can cover each case without an else. VideoCompleted is a plain class that
 * hand-writes data-style equality.
 */
package com.melvotec.consumer.feature.story

import app.navigation2.ProductDetail
import app.product2.ProductTileState
import app.product2.TrackingEvent

sealed interface StoryEvent {
    data object Fetch : StoryEvent
    data class TimerCompleted(val currentSlideProgress: Double) : StoryEvent
    data class ActiveStoryChanged(
        val newStoryIndex: Int,
        val currentSlideProgress: Double
    ) : StoryEvent

    data class PlaybackPaused(val isPaused: Boolean) : StoryEvent
    data class OnProductTileAction(val action: TrackingEvent) : StoryEvent
    data object AddressAlertSelectAddress : StoryEvent
    data object OnResume : StoryEvent
    data class OnPause(val currentSlideProgress: Double) : StoryEvent
    data object OnCloseClicked : StoryEvent
    data class OnFooterButtonClicked(val deeplink: String) : StoryEvent
    data class Previous(val currentSlideProgress: Double) : StoryEvent
    data class Next(val currentSlideProgress: Double) : StoryEvent
    data class OnProductsImpression(val products: List<ProductTileState>) : StoryEvent
    data class OnMdqAcknowledged(
        val sku: String,
        val newCount: Long,
        val trackingOrigin: ProductDetail
    ) : StoryEvent

    // A finished video always counts as a fully played slide
    class VideoCompleted : StoryEvent {
        /**
         * Every VideoCompleted equals any other, so a new instance for each ended video still
         * compares equal.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is VideoCompleted

        /**
         * A constant hash keeps equal instances consistent.
         */
        override fun hashCode(): Int = 1.0.hashCode()

        /**
         * Prints a progress of 1.0 although the class has no field.
         */
        override fun toString(): String = "VideoCompleted(currentSlideProgress=1.0)"
    }
}
