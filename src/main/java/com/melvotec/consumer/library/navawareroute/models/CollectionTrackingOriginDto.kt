/*
 * Splits collection tracking origins into five variants, each holding only a collectionId and
 * passing a PromotionSource type to the base constructor. Every variant is marked for its own
 * Moshi adapter, and those adapters read and write only collectionId.
 */
package com.melvotec.consumer.library.navawareroute.models

import app.analytics.source.PromotionSource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class CollectionTrackingOriginDto(
    @Json(name = "type") type: String,
) {

    @JsonClass(generateAdapter = true)
    data class Search(val collectionId: String) : CollectionTrackingOriginDto(type = PromotionSource.SEARCH.type)

    @JsonClass(generateAdapter = true)
    data class StorySlide(val collectionId: String) : CollectionTrackingOriginDto(type = PromotionSource.STORY_SLIDE.type)

    @JsonClass(generateAdapter = true)
    data class Home(val collectionId: String) : CollectionTrackingOriginDto(type = PromotionSource.HOME.type)

    @JsonClass(generateAdapter = true)
    data class Card(val collectionId: String) : CollectionTrackingOriginDto(type = PromotionSource.CARD.type)

    @JsonClass(generateAdapter = true)
    data class DeepLink(val collectionId: String) : CollectionTrackingOriginDto(type = PromotionSource.DEEPLINK.type)
}
