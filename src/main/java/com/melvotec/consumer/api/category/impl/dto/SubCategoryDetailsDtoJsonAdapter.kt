/*
 * Reads and writes SubCategoryDetailsDto, the element type of CategoryDetailsDto's sub-category
 * list, as a JSON object with id, name, slug, icon and products. Decoding gathers values into
 * locals as the keys arrive and skips unknown keys together with their values. It requires id and
 * name before it builds the DTO. Encoding writes all five keys in declaration order, and each
 * product goes through the adapter Moshi resolves for ProductDto.
 */
package com.melvotec.consumer.api.category.impl.dto

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SubCategoryDetailsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubCategoryDetailsDto>() {
  /**
   * The position of each key in this list, 0 to 4, is what selectName returns for it, and it must
   * match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug", "icon",
      "products")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This one nullable string adapter serves both slug and icon; the "slug" label only appears in
   * Moshi's error message if the lookup fails.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  private val nullableListOfProductDtoAdapter: JsonAdapter<List<ProductDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductDto::class.java),
      emptySet(), "products")

  override fun fromJson(reader: JsonReader): SubCategoryDetailsDto {
    var id: String? = null
    var name: String? = null
    var slug: String? = null
    var icon: String? = null
    var products: List<ProductDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> slug = nullableStringAdapter.fromJson(reader)
        3 -> icon = nullableStringAdapter.fromJson(reader)
        4 -> products = nullableListOfProductDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubCategoryDetailsDto(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        slug = slug,
        icon = icon,
        products = products,
    )
  }

  /**
   * A null slug, icon or products is written as JSON null after its name; whether it shows up in
   * the output depends on the writer's null setting.
   */
  override fun toJson(writer: JsonWriter, value_: SubCategoryDetailsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("products")
    nullableListOfProductDtoAdapter.toJson(writer, value_.products)
    writer.endObject()
  }

  /**
   * 43 is the length of GeneratedJsonAdapter(SubCategoryDetailsDto): 21 + 21 + 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SubCategoryDetailsDto").append(')') }
}
