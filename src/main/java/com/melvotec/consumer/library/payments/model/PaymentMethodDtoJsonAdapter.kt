/*
 * Maps a JSON object with required string keys type and name to PaymentMethodDto and back through
 * Moshi. fromJson gathers both values while skipping unknown keys, then checks for absent ones;
 * toJson emits type then name.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentMethodDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name")

  /**
   * One String adapter reads and writes both keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): PaymentMethodDto {
    var type: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value; an explicit null fails immediately with the
        // Kotlin and JSON names.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
      }
    }
    reader.endObject()
    // These checks run only after endObject, so {"type":"card"} parses fully and then fails
    // because name is missing.
    return PaymentMethodDto(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PaymentMethodDto").append(')')
  }
}
