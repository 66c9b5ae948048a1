/*
 * Converts between a JSON object and DisplayConfigDto, whose two string fields, headerImage and
 * backgroundColor, are both required. fromJson reads the object's keys once in whatever order they
 * arrive, matches each against the options table by index, and passes the value to the shared
 * string adapter. Once the object is closed it checks that both fields were seen before it builds
 * the DTO. toJson writes the two fields in a fixed order through the same adapter.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DisplayConfigDtoJsonAdapter (moshi: Moshi) : JsonAdapter<DisplayConfigDto>() {
  /**
   * The index order here is the contract for the when branches in fromJson: 0 is headerImage and 1
   * is backgroundColor, so reordering these keys means reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headerImage",
      "backgroundColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "headerImage")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DisplayConfigDto").append(')')
  }

  override fun fromJson(reader: JsonReader): DisplayConfigDto {
    var headerImage: String? = null
    var backgroundColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected here as soon as it is read, which is a different error
        // from an absent key; the absent key is caught only after the loop.
        0 -> headerImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerImage",
            "headerImage", reader)
        1 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor",
            "backgroundColor", reader)
      }
    }

    reader.endObject()

    // These checks run after endObject, so a missing key is reported as missing and not as null;
    // for example, {"headerImage":"a"} parses and then fails on backgroundColor.
    if (headerImage == null) throw Util.missingProperty("headerImage", "headerImage", reader)
    if (backgroundColor == null) throw Util.missingProperty("backgroundColor", "backgroundColor", reader)

    return DisplayConfigDto(headerImage, backgroundColor)
  }

  override fun toJson(writer: JsonWriter, value: DisplayConfigDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("headerImage")
    val headerImage: String? = value.headerImage
    stringAdapter.toJson(writer, headerImage)

    writer.name("backgroundColor")
    val backgroundColor: String? = value.backgroundColor
    stringAdapter.toJson(writer, backgroundColor)

    writer.endObject()
  }
}
