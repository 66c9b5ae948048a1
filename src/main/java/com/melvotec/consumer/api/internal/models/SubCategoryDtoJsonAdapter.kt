/*
 * Maps SubCategoryDto to and from JSON for Moshi. Only id and name are required, so fromJson
 * checks just those two after the object closes. Slug and products may be null or missing, and the
 * products object is decoded by whatever adapter Moshi supplies for ProductListDto.
 */
package com.melvotec.consumer.api.internal.models

import com.melvotec.consumer.api.internal.models.home.ProductListDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SubCategoryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubCategoryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug", "products")

  /**
   * Shared by the two required strings, id and name; a JSON null for either throws in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  /**
   * Declared nullable, so a null or absent "products" key leaves productList null instead of
   * failing.
   */
  private val productListAdapter: JsonAdapter<ProductListDto?> =
      moshi.adapter(ProductListDto::class.java, emptySet(), "productList")

  override fun fromJson(reader: JsonReader): SubCategoryDto {
    var id: String? = null
    var name: String? = null
    var slug: String? = null
    var productList: ProductListDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> slug = nullableStringAdapter.fromJson(reader)
        // If "products" holds something ProductListDto cannot parse, the nested adapter's
        // exception is not caught here, so the whole subcategory fails.
        3 -> productList = productListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"id":"7","name":"Shoes"} passes with slug and productList null, while
    // {"name":"Shoes"} throws missingProperty for id.
    return SubCategoryDto(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        slug = slug,
        productList = productList,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubCategoryDto?) {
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
    writer.name("products")
    productListAdapter.toJson(writer, value_.productList)
    writer.endObject()
  }

  /**
   * 36 = 21 characters of prefix + 14 of type name + 1 parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SubCategoryDto").append(')') }
}
