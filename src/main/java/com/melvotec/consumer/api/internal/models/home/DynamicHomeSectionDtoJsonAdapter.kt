/*
 * Reads and writes DynamicHomeSectionDto as a JSON object that holds up to nine optional section
 * entries. One delegate adapter per section type is looked up from Moshi when this adapter is
 * built and is reused on every call. fromJson keeps one local per field, fills in whichever keys
 * appear and builds the DTO with the rest left null. No key is required and no null is rejected.
 * toJson names all nine keys in the options order and hands each value, null included, to its
 * delegate.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.melvotec.consumer.api.internal.models.home.swimlane.EnhancedSwimlaneDto
import com.melvotec.consumer.api.internal.models.home.swimlane.PreviewSwimlaneDto
import com.melvotec.consumer.api.internal.models.home.swimlane.SwimlaneDto

internal class DynamicHomeSectionDtoJsonAdapter (moshi: Moshi) : JsonAdapter<DynamicHomeSectionDto>() {
  /**
   * The position of each key is the index that selectName returns, so branches 0 to 8 in fromJson
   * follow this order, and inserting a key in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryGrid",
      "collectionSection", "deepLinkMarketingBannerSlider", "enhancedSwimlane", "feedback",
      "previewSwimlane", "stories", "swimlane", "subscriptionCard")

  /**
   * The delegates are typed as nullable because fromJson stores their result without a null check:
   * whatever they return, null included, goes straight into the DTO.
   */
  private val categoryGridDtoAdapter: JsonAdapter<CategoryGridDto?> =
      moshi.adapter(CategoryGridDto::class.java, emptySet(), "categoryGridDto")

  private val collectionSliderDtoAdapter: JsonAdapter<CollectionSliderDto?> =
      moshi.adapter(CollectionSliderDto::class.java, emptySet(), "collectionSliderDto")

  private val deepLinkMarketingBannerSliderDtoAdapter:
      JsonAdapter<DeepLinkMarketingBannerSliderDto?> =
      moshi.adapter(DeepLinkMarketingBannerSliderDto::class.java, emptySet(),
      "deepLinkMarketingBannerSliderDto")

  private val enhancedSwimlaneAdapter: JsonAdapter<EnhancedSwimlaneDto?> =
      moshi.adapter(EnhancedSwimlaneDto::class.java, emptySet(), "enhancedSwimlane")

  private val feedbackSectionDtoAdapter: JsonAdapter<FeedbackSectionDto?> =
      moshi.adapter(FeedbackSectionDto::class.java, emptySet(), "feedbackDto")

  private val previewSwimlaneAdapter: JsonAdapter<PreviewSwimlaneDto?> =
      moshi.adapter(PreviewSwimlaneDto::class.java, emptySet(), "previewSwimlane")

  private val storySectionDtoAdapter: JsonAdapter<StorySectionDto?> =
      moshi.adapter(StorySectionDto::class.java, emptySet(), "stories")

  private val swimlaneDtoAdapter: JsonAdapter<SwimlaneDto?> =
      moshi.adapter(SwimlaneDto::class.java, emptySet(), "swimlaneDto")

  private val subscriptionCardDtoAdapter: JsonAdapter<SubscriptionCardDto?> =
      moshi.adapter(SubscriptionCardDto::class.java, emptySet(), "subscriptionCard")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DynamicHomeSectionDto").append(')')
  }

  /**
   * Each local starts as null and is overwritten when a key repeats, so for duplicate keys the
   * last value wins.
   */
  override fun fromJson(reader: JsonReader): DynamicHomeSectionDto {
    var categoryGrid: CategoryGridDto? = null
    var collectionSlider: CollectionSliderDto? = null
    var deepLinkMarketingBannerSlider: DeepLinkMarketingBannerSliderDto? = null
    var enhancedSwimlane: EnhancedSwimlaneDto? = null
    var feedback: FeedbackSectionDto? = null
    var previewSwimlane: PreviewSwimlaneDto? = null
    var stories: StorySectionDto? = null
    var swimlane: SwimlaneDto? = null
    var subscriptionCard: SubscriptionCardDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its value, so extra section types in the input
          // do not stop the known ones from being parsed.
          reader.skipName()
          reader.skipValue()
        }
        0 -> categoryGrid = categoryGridDtoAdapter.fromJson(reader)
        1 -> collectionSlider = collectionSliderDtoAdapter.fromJson(reader)
        2 -> deepLinkMarketingBannerSlider =
            deepLinkMarketingBannerSliderDtoAdapter.fromJson(reader)
        3 -> enhancedSwimlane = enhancedSwimlaneAdapter.fromJson(reader)
        4 -> feedback = feedbackSectionDtoAdapter.fromJson(reader)
        5 -> previewSwimlane = previewSwimlaneAdapter.fromJson(reader)
        6 -> stories = storySectionDtoAdapter.fromJson(reader)
        7 -> swimlane = swimlaneDtoAdapter.fromJson(reader)
        8 -> subscriptionCard = subscriptionCardDtoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Unlike the other adapters here, no missing-property checks come before construction, so an
    // empty object {} yields a section with all nine fields null.
    return DynamicHomeSectionDto(
        categoryGridDto = categoryGrid,
        collectionSliderDto = collectionSlider,
        deepLinkMarketingBannerSliderDto = deepLinkMarketingBannerSlider,
        enhancedSwimlane = enhancedSwimlane,
        feedbackDto = feedback,
        previewSwimlane = previewSwimlane,
        stories = stories,
        swimlaneDto = swimlane,
        subscriptionCard = subscriptionCard,
    )
  }

  override fun toJson(writer: JsonWriter, value: DynamicHomeSectionDto?) {
    // A null top-level value is refused instead of being written as JSON null; a nullable caller
    // has to wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is named even when its value is null, and the delegate receives that null and
    // decides how it is written.
    writer.name("categoryGrid")
    categoryGridDtoAdapter.toJson(writer, value.categoryGridDto)
    writer.name("collectionSection")
    collectionSliderDtoAdapter.toJson(writer, value.collectionSliderDto)
    writer.name("deepLinkMarketingBannerSlider")
    deepLinkMarketingBannerSliderDtoAdapter.toJson(writer,
        value.deepLinkMarketingBannerSliderDto)
    writer.name("enhancedSwimlane")
    enhancedSwimlaneAdapter.toJson(writer, value.enhancedSwimlane)
    writer.name("feedback")
    feedbackSectionDtoAdapter.toJson(writer, value.feedbackDto)
    writer.name("previewSwimlane")
    previewSwimlaneAdapter.toJson(writer, value.previewSwimlane)
    writer.name("stories")
    storySectionDtoAdapter.toJson(writer, value.stories)
    writer.name("swimlane")
    swimlaneDtoAdapter.toJson(writer, value.swimlaneDto)
    writer.name("subscriptionCard")
    subscriptionCardDtoAdapter.toJson(writer, value.subscriptionCard)
    writer.endObject()
  }
}
