/*
 * Maps UpdateRiderTipRequestDto to a JSON object that holds one nested object under riderTip. The
 * price itself is handled by the PriceV2Dto adapter obtained from the same Moshi instance.
 * fromJson rejects a null riderTip as soon as it is read and an absent one after endObject, and
 * toJson refuses a null DTO.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION_ERROR",
    "UNCHECKED_CAST",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
)
public class UpdateRiderTipRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateRiderTipRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("riderTip")

  private val priceV2DtoAdapter: JsonAdapter<PriceV2Dto> = moshi.adapter(PriceV2Dto::class.java, emptySet(),
      "riderTip")

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateRiderTipRequestDto)"

  public override fun fromJson(reader: JsonReader): UpdateRiderTipRequestDto {
    var riderTip: PriceV2Dto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> riderTip = priceV2DtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("riderTip",
            "riderTip", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateRiderTipRequestDto(
        riderTip = riderTip ?: throw Util.missingProperty("riderTip", "riderTip", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: UpdateRiderTipRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("riderTip")
    priceV2DtoAdapter.toJson(writer, value.riderTip)
    writer.endObject()
  }
}
