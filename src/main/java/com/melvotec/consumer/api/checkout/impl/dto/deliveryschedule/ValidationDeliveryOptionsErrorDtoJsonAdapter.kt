/*
 * Converts ValidationDeliveryOptionsErrorDto to and from JSON, using one nullable String adapter
 * for all three keys. fromJson records each key it sees by clearing a bit in mask0. When all three
 * keys were present it calls the constructor directly. Otherwise it uses the cached reflective
 * default-arguments constructor, so the absent fields take their declared defaults.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ValidationDeliveryOptionsErrorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidationDeliveryOptionsErrorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "cta_title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructor: Constructor<ValidationDeliveryOptionsErrorDto>? = null

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ValidationDeliveryOptionsErrorDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): ValidationDeliveryOptionsErrorDto {
    var title: String? = null
    var subtitle: String? = null
    var ctaTitle: String? = null
    // The 1, 2 and 4 bits stand for title, subtitle and cta_title; a bit still set after the loop
    // means that key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here is accepted and stored as null, with no unexpectedNull check.
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          ctaTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the three low bits cleared. Example: a body with only title gives
    // 0xfffffffe, so subtitle and ctaTitle take their null defaults through the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with reflection-compatible argument names were provided.
      return ValidationDeliveryOptionsErrorDto(
        title = title,
        subtitle = subtitle,
        ctaTitle = ctaTitle
      )
    }
    // The constructor is looked up once and stored in the volatile field; if first calls race,
    // each may look it up and store an equal result.
    val localConstructor: Constructor<ValidationDeliveryOptionsErrorDto> = this.constructor
        ?: ValidationDeliveryOptionsErrorDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructor = it
    }
    return localConstructor.newInstance(title, subtitle, ctaTitle, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: ValidationDeliveryOptionsErrorDto?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("cta_title")
    stringAdapter.toJson(writer, value_.ctaTitle)
    writer.endObject()
  }
}
