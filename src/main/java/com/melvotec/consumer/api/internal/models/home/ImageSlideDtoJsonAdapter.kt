/*
 * Converts ImageSlideDto to and from a JSON object. slug and url share one non-null string adapter
 * and must both be present and non-null. button goes through a ButtonDto delegate and may be null
 * or absent. fromJson accepts keys in any order, skips unknown ones and checks presence only after
 * the object is closed. toJson writes slug, url and button in that order.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto

internal class ImageSlideDtoJsonAdapter (moshi: Moshi) : JsonAdapter<ImageSlideDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slug",
      "url", "button")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val buttonDtoAdapter: JsonAdapter<ButtonDto?> =
      moshi.adapter(ButtonDto::class.java, emptySet(), "button")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ImageSlideDto").append(')')
  }

   override fun fromJson(reader: JsonReader): ImageSlideDto {
    var slug: String? = null
    var url: String? = null
    var button: ButtonDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // slug and url throw on an explicit null value here, and the absent-key checks below cover
        // the other way they can fail.
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        // button gets no null check, so whatever the delegate returns, null included, is stored.
        2 -> button = buttonDtoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"url":"u"} reaches this point with slug still null and fails with a
    // missing-property error.
    if (slug == null) {
      throw Util.missingProperty("slug", "slug", reader)
    }
    if (url == null) {
      throw Util.missingProperty("url", "url", reader)
    }
    return ImageSlideDto(
        slug = slug,
        url = url,
        button = button,
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageSlideDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("button")
    buttonDtoAdapter.toJson(writer, value.button)
    writer.endObject()
  }
}
