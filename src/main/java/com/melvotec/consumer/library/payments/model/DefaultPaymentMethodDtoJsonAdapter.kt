/*
 * Reads and writes DefaultPaymentMethodDto as a JSON object with Moshi. fromJson scans keys in any
 * order into locals, skipping unknown ones, and constructs the object after the closing brace;
 * toJson always writes tokenUniqueReference then type.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DefaultPaymentMethodDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DefaultPaymentMethodDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokenUniqueReference", "type")

  /**
   * A separate nullable adapter lets tokenUniqueReference hold JSON null, unlike type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "tokenUniqueReference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): DefaultPaymentMethodDto {
    var tokenUniqueReference: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // There is no null check here, so a null or missing key leaves the reference null, and a
        // repeated key overwrites an earlier value, even with null.
        0 -> tokenUniqueReference = nullableStringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
      }
    }
    reader.endObject()
    // Only type is enforced; for example, {"tokenUniqueReference":"x"} fails with a
    // missing-property error for type.
    return DefaultPaymentMethodDto(
      tokenUniqueReference = tokenUniqueReference,
      type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DefaultPaymentMethodDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokenUniqueReference")
    nullableStringAdapter.toJson(writer, value_.tokenUniqueReference)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DefaultPaymentMethodDto").append(')')
  }
}
