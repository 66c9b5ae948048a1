/*
 * Converts a tags JSON object with one optional member, "rules", a list of strings, to and from
 * ProductDetailDto.TagsDto. Unlike the other adapters in this package, it has no null or presence
 * check, so {} gives TagsDto(rules = null). Unknown members are skipped. On write, "rules" is
 * always emitted.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductDetailDto_TagsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailDto.TagsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rules")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "rules")

  override fun fromJson(reader: JsonReader): ProductDetailDto.TagsDto {
    var rules: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null guard: whatever the list adapter returns for this value is stored, including
        // null.
        0 -> rules = stringListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDetailDto.TagsDto(
        rules = rules
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductDetailDto.TagsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rules")
    // A null rules list is passed straight to the list adapter, which decides what to write after
    // the name.
    stringListAdapter.toJson(writer, value.rules)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProductDetailDto.TagsDto").append(')')
  }
}
