/*
 * Maps DeepLinkMarketingBannerSliderDto to and from a JSON object with two required keys,
 * "layoutTrackingId" and "banners". The banners list is read and written through a
 * DtoList<DeepLinkMarketingBannerDto> adapter from Moshi. On read, a null value fails when met and
 * a missing key fails after the object ends. Unknown keys are skipped.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.json.adapter.DtoList

internal class DeepLinkMarketingBannerSliderDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeepLinkMarketingBannerSliderDto>() {
  /**
   * Index 0 is layoutTrackingId and index 1 is banners, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("layoutTrackingId", "banners")

  /**
   * The only String adapter here, since every string key is required. Its non-null guarantee comes
   * from the checks in fromJson.
   */
  private val layoutTrackingIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "layoutTrackingId")

  private val bannersAdapter: JsonAdapter<DtoList<DeepLinkMarketingBannerDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java,
      DeepLinkMarketingBannerDto::class.java), emptySet(), "banners")

  override fun fromJson(reader: JsonReader): DeepLinkMarketingBannerSliderDto {
    var layoutTrackingId: String? = null
    var banners: DtoList<DeepLinkMarketingBannerDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"layoutTrackingId":null} throws at this point, without reading any later keys.
        0 -> layoutTrackingId = layoutTrackingIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("layoutTrackingId", "layoutTrackingId", reader)
        1 -> banners = bannersAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("banners", "banners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // layoutTrackingId is checked first, so an empty object {} reports layoutTrackingId rather
    // than banners.
    return DeepLinkMarketingBannerSliderDto(
        layoutTrackingId = layoutTrackingId ?: throw Util.missingProperty("layoutTrackingId",
            "layoutTrackingId", reader),
        banners = banners ?: throw Util.missingProperty("banners", "banners", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: DeepLinkMarketingBannerSliderDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layoutTrackingId")
    layoutTrackingIdAdapter.toJson(writer, value.layoutTrackingId)
    writer.name("banners")
    bannersAdapter.toJson(writer, value.banners)
    writer.endObject()
  }

  /**
   * The capacity 54 is 21 characters for "GeneratedJsonAdapter(", 32 for
   * "DeepLinkMarketingBannerSliderDto" and 1 for ")".
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DeepLinkMarketingBannerSliderDto").append(')') }
}
