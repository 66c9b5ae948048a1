/*
 * Converts PreferencesItemDto to and from a JSON object with Moshi. The constructor looks up one
 * adapter per value type from the given Moshi. fromJson walks the object's keys, matches each
 * against options by index, and collects the values in locals. It builds the DTO only once the
 * object has closed. slug, title and subtitle are required and non-null, iconUrl and selectedSlugs
 * may be absent or null, and toJson writes all five keys in a fixed order.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreferencesItemDtoJsonAdapter(moshi: Moshi) :
      JsonAdapter<PreferencesItemDto>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches below
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "iconUrl", "title",
      "subtitle", "selectedSlugs")

  /**
   * This one non-null String adapter is shared by slug, title and subtitle.
   */
  private val slugAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val iconUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "iconUrl")

  private val selectedSlugsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "selectedSlugs")

  public override fun fromJson(reader: JsonReader): PreferencesItemDto {
    var slug: String? = null
    var iconUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var selectedSlugs: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice overwrites its earlier value. Names not in options give -1 and are
      // skipped along with their values, so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> slug = slugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        1 -> iconUrl = iconUrlAdapter.fromJson(reader)
        2 -> title = slugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = slugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        4 -> selectedSlugs = selectedSlugsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared throw here, after the whole object has been consumed; for
    // example {"slug":"a","title":"b"} fails on subtitle.
    return PreferencesItemDto(
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        iconUrl = iconUrl,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        selectedSlugs = selectedSlugs
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PreferencesItemDto?) {
    // Passing null throws, so callers with nullable values must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    slugAdapter.toJson(writer, value_.slug)
    writer.name("iconUrl")
    iconUrlAdapter.toJson(writer, value_.iconUrl)
    writer.name("title")
    slugAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    slugAdapter.toJson(writer, value_.subtitle)
    writer.name("selectedSlugs")
    selectedSlugsAdapter.toJson(writer, value_.selectedSlugs)
    writer.endObject()
  }

  /**
   * The capacity of 40 is the exact length: 21 characters of "GeneratedJsonAdapter(", 18 of the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PreferencesItemDto").append(')') }
}
