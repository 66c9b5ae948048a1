/*
 * Reads and writes DeliveryTierDto JSON whose keys equal the property names. Both prices go
 * through one shared PriceV2Dto adapter, so any change to how prices parse affects both fields
 * alike. Both fields are required: fromJson rejects an explicit null as soon as it is read, and an
 * absent key only after the object ends.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeliveryTierDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryTierDto>() {
  private val options: JsonReader.Options = JsonReader.Options
      .of("minimumOrderValue", "deliveryPrice")

  /**
   * The field name passed here only labels lookup errors; the same adapter also serves
   * deliveryPrice.
   */
  private val priceV2DtoAdapter: JsonAdapter<PriceV2Dto> = moshi.adapter(PriceV2Dto::class.java,
      emptySet(), "minimumOrderValue")

  override fun fromJson(reader: JsonReader): DeliveryTierDto {
    var minimumOrderValue: PriceV2Dto? = null
    var deliveryPrice: PriceV2Dto? = null
    reader.beginObject()
    // For {"minimumOrderValue":{...},"extra":1,"deliveryPrice":{...}}, selectName yields 0, then
    // -1, then 1, and the extra key and its value are skipped.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minimumOrderValue = priceV2DtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("minimumOrderValue", "minimumOrderValue", reader)
        1 -> deliveryPrice = priceV2DtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deliveryPrice", "deliveryPrice", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checking for absence here, rather than in the loop, lets the keys arrive in any order.
    return DeliveryTierDto(
        minimumOrderValue = minimumOrderValue ?: throw
            Util.missingProperty("minimumOrderValue", "minimumOrderValue", reader),
        deliveryPrice = deliveryPrice ?: throw
            Util.missingProperty("deliveryPrice", "deliveryPrice", reader)
    )
  }

  /**
   * Writes minimumOrderValue and then deliveryPrice, always in this order, whatever order they
   * were read in.
   */
  override fun toJson(writer: JsonWriter, value_: DeliveryTierDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimumOrderValue")
    priceV2DtoAdapter.toJson(writer, value_.minimumOrderValue)
    writer.name("deliveryPrice")
    priceV2DtoAdapter.toJson(writer, value_.deliveryPrice)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DeliveryTierDto").append(')') }
}
