/*
 * Reads and writes CategoryDetailsDto as a JSON object with the keys id, name, slug and
 * subCategories. Each value goes through an adapter that the Moshi instance supplies when this
 * adapter is constructed. fromJson collects the fields into locals in whatever order the keys
 * arrive, then builds the DTO once the object is closed. toJson writes all four keys in a fixed
 * order. Each element of the nested list is decoded by the adapter Moshi holds for
 * SubCategoryDetailsDto.
 */
package com.melvotec.consumer.api.category.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CategoryDetailsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryDetailsDto>() {
  /**
   * selectName returns the position of the matching key in this list, so positions 0 to 3 must
   * stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug",
      "subCategories")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  private val nullableListOfSubCategoryDetailsDtoAdapter: JsonAdapter<List<SubCategoryDetailsDto>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SubCategoryDetailsDto::class.java), emptySet(), "subCategories")

  /**
   * A repeated key overwrites the earlier value. An explicit null id or name throws at once, while
   * an absent one throws only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): CategoryDetailsDto {
    var id: String? = null
    var name: String? = null
    var slug: String? = null
    var subCategories: List<SubCategoryDetailsDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> slug = nullableStringAdapter.fromJson(reader)
        3 -> subCategories = nullableListOfSubCategoryDetailsDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryDetailsDto(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        slug = slug,
        subCategories = subCategories,
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoryDetailsDto?) {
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
    writer.name("subCategories")
    nullableListOfSubCategoryDetailsDtoAdapter.toJson(writer, value_.subCategories)
    writer.endObject()
  }

  /**
   * The capacity 40 is the length of GeneratedJsonAdapter(CategoryDetailsDto): 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CategoryDetailsDto").append(')') }
}
