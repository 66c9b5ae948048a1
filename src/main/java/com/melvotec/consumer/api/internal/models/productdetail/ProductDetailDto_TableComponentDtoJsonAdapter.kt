/*
 * Converts a table JSON object to and from ProductDetailDto.TableComponentDto: a required string
 * "title" plus a required array "content" of rows. The rows are not parsed here. The whole array
 * goes to whatever adapter Moshi resolves for List<RowComponentDto>, so the rules for each row
 * belong to that type. Reading fills two locals in one pass over the members and constructs the
 * DTO only after the object closes. Writing emits title, then content, whatever order the input
 * used.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductDetailDto_TableComponentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailDto.TableComponentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Built from a parameterized List<RowComponentDto> type, because a raw List class would not
   * carry the element type Moshi needs to pick the row adapter.
   */
  private val rowComponentListAdapter: JsonAdapter<List<ProductDetailDto.RowComponentDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductDetailDto.RowComponentDto::class.java), emptySet(), "content")

  override fun fromJson(reader: JsonReader): ProductDetailDto.TableComponentDto {
    var title: String? = null
    var content: List<ProductDetailDto.RowComponentDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Only a null result from the list adapter is rejected here. An empty list passes and
        // becomes the table's content.
        1 -> content = rowComponentListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"title":"Specs"} with no content key, the loop ends normally and this throws a
    // missing-property error that names "content".
    return ProductDetailDto.TableComponentDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductDetailDto.TableComponentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("content")
    rowComponentListAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ProductDetailDto.TableComponentDto").append(')')
  }
}
