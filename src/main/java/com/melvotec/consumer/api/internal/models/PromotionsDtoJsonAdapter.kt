/*
 * Reads and writes PromotionsDto through Moshi, hands the array itself to an adapter for a list of
 * CampaignDto, and skips any other keys in the object.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PromotionsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("campaigns")

  /**
   * The parameterized type makes Moshi supply a List<CampaignDto> adapter, which looks up the
   * CampaignDto element adapter for each item.
   */
  private val campaignsAdapter: JsonAdapter<List<CampaignDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CampaignDto::class.java), emptySet(), "campaigns")

  override fun fromJson(reader: JsonReader): PromotionsDto {
    var campaigns: List<CampaignDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted as an empty list; only a JSON null is rejected here.
        0 -> campaigns = campaignsAdapter.fromJson(reader)
            ?: throw unexpectedNull("campaigns", "campaigns", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the "campaigns" key fails here instead of producing an empty list.
    return PromotionsDto(
        campaigns = campaigns ?: throw missingProperty("campaigns", "campaigns", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("campaigns")
    campaignsAdapter.toJson(writer, value_.campaigns)
    writer.endObject()
  }

  /**
   * 35 characters: 21 for the prefix, 13 for the type name and one for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PromotionsDto").append(')') }
}
