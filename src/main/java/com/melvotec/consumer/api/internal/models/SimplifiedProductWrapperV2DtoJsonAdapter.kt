/*
 * Converts SimplifiedProductWrapperV2Dto to and from a JSON object with required keys sku and
 * quantity. fromJson tracks quantity as a nullable Long so that "not yet seen" differs from any
 * real number, including 0. It requires both keys only after endObject, and it skips unknown keys
 * along with their values. toJson writes sku and then quantity, and it refuses a null DTO.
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
public class SimplifiedProductWrapperV2DtoJsonAdapter(moshi: Moshi) : JsonAdapter<SimplifiedProductWrapperV2Dto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sku", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

  /**
   * Long::class.java resolves to the primitive long, whose adapter reads with nextLong, so 1.5 or
   * a value beyond the Long range fails instead of being rounded.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "quantity")

  public override fun toString(): String = "GeneratedJsonAdapter(SimplifiedProductWrapperV2Dto)"

  public override fun fromJson(reader: JsonReader): SimplifiedProductWrapperV2Dto {
    var sku: String? = null
    var quantity: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        1 -> quantity = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SimplifiedProductWrapperV2Dto(
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SimplifiedProductWrapperV2Dto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value.sku)
    writer.name("quantity")
    longAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }
}
