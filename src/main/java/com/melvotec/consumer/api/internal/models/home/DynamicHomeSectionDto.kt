/*
 * Describes one home-screen section as received from JSON, with nine nullable slots and any subset
 * of them present. Each slot is tied to a JSON key by its Json annotation, and several property
 * names differ from their keys: collectionSliderDto is read from "collectionSection", and
 * feedbackDto from "feedback". Renaming a key therefore means changing the annotation, not the
 * property.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.home.swimlane.EnhancedSwimlaneDto
import com.melvotec.consumer.api.internal.models.home.swimlane.PreviewSwimlaneDto
import com.melvotec.consumer.api.internal.models.home.swimlane.SwimlaneDto

@JsonClass(generateAdapter = true)
internal class DynamicHomeSectionDto (
  @Json(name = "categoryGrid")
  val categoryGridDto: CategoryGridDto?,
  @Json(name = "collectionSection")
  val collectionSliderDto: CollectionSliderDto?,
  @Json(name = "deepLinkMarketingBannerSlider")
  val deepLinkMarketingBannerSliderDto: DeepLinkMarketingBannerSliderDto?,
  @Json(name = "enhancedSwimlane")
  val enhancedSwimlane: EnhancedSwimlaneDto?,
  @Json(name = "feedback")
  val feedbackDto: FeedbackSectionDto?,
  @Json(name = "previewSwimlane")
  val previewSwimlane: PreviewSwimlaneDto?,
  @Json(name = "stories")
  val stories: StorySectionDto?,
  @Json(name = "swimlane")
  val swimlaneDto: SwimlaneDto?,
  @Json(name = "subscriptionCard")
  val subscriptionCard: SubscriptionCardDto?,
)
