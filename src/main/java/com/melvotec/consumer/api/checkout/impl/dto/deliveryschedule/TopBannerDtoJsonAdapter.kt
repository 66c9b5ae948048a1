/*
 * Converts TopBannerDto to and from a JSON object with the keys title, message, icon_url and
 * background_color. fromJson reads the keys in any order into locals, requires title and message,
 * and records in mask0 which optional keys appeared. It then calls the constructor directly, or,
 * if an optional key was absent, uses a cached reflective default-arguments constructor. toJson
 * writes the four fields in a fixed order.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class TopBannerDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopBannerDto>() {
  /**
   * The position of each name is the index that selectName returns, and the branches in fromJson
   * match on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "icon_url",
      "background_color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "iconUrl")

  @Volatile
  private var constructor: Constructor<TopBannerDto>? = null

  public override fun fromJson(reader: JsonReader): TopBannerDto {
    var title: String? = null
    var message: String? = null
    var iconUrl: String? = null
    var backgroundColor: String? = null
    // All bits start set; icon_url clears the 4 bit and background_color clears the 8 bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for title fails here; an absent title fails after the loop with
          // missingProperty.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        2 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with the 4 and 8 bits cleared, so both optional keys were seen. Example: a
    // body with only title, message and icon_url gives 0xfffffffb, which falls through to the
    // reflective path.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with reflection-compatible argument names were provided.
      return TopBannerDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        iconUrl = iconUrl,
        backgroundColor = backgroundColor
      )
    }
    // The mask and the marker select Kotlin's default-arguments constructor, which uses a
    // parameter's default wherever its mask bit is still set.
    val localConstructor: Constructor<TopBannerDto> = this.constructor
        ?: TopBannerDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructor = it
    }
    return localConstructor.newInstance(
      title ?: throw Util.missingProperty("title", "title", reader),
      message ?: throw Util.missingProperty("message", "message", reader),
      iconUrl,
      backgroundColor,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TopBannerDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("background_color")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TopBannerDto").append(')')
    }
}
