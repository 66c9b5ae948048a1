/*
 * Maps RafDto to and from a JSON object whose five keys are all required strings. The constructor
 * fetches one non-null String adapter from Moshi, and every field shares it. fromJson gathers the
 * values by option index into nullable locals, then checks each one for presence when building the
 * DTO. Unknown keys are skipped, and toJson writes the five keys in the same order as options.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RafDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RafDto>() {
  /**
   * The index order here must match the when branches below, with code at 0 and termsLink at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "subtitle",
      "sharingText", "termsLink")

  /**
   * The "code" argument is only the field name passed to Moshi; the same adapter decodes all five
   * fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun fromJson(reader: JsonReader): RafDto {
    var code: String? = null
    var title: String? = null
    var subtitle: String? = null
    var sharingText: String? = null
    var termsLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws here rather than leaving the local unset.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        3 -> sharingText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sharingText",
            "sharingText", reader)
        4 -> termsLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsLink",
            "termsLink", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in declaration order, so with both title and termsLink absent
    // the error names title.
    return RafDto(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        sharingText = sharingText ?: throw Util.missingProperty("sharingText", "sharingText",
            reader),
        termsLink = termsLink ?: throw Util.missingProperty("termsLink", "termsLink", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RafDto?) {
    // Null input throws; wrap the adapter with nullSafe() to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("sharingText")
    stringAdapter.toJson(writer, value_.sharingText)
    writer.name("termsLink")
    stringAdapter.toJson(writer, value_.termsLink)
    writer.endObject()
  }

  /**
   * The capacity of 28 = 21 + 6 + 1, the exact length of the string built.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("RafDto").append(')') }
}
