/*
 * A Moshi adapter for CategoriesDto. fromJson reads the object one name at a time through per-type
 * adapters, and toJson writes title, then categories. The order of names in the options table must
 * match the branch numbers in fromJson.
 */
package com.melvotec.consumer.api.category.impl.dto

import com.melvotec.consumer.api.internal.models.CategoryDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CategoriesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoriesDto>() {
  /**
   * Index 0 is title and 1 is categories; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "categories")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val listOfCategoryDtoAdapter: JsonAdapter<List<CategoryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDto::class.java),
      emptySet(), "categories")

  override fun fromJson(reader: JsonReader): CategoriesDto {
    var title: String? = null
    var categories: List<CategoryDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        // An explicit null for categories fails at once, while title may be null. A repeated name
        // keeps its last value.
        1 -> categories = listOfCategoryDtoAdapter.fromJson(reader) ?: throw
            unexpectedNull("categories", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value are skipped, nested objects included, so
          // reading resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing categories key fails only here, after the whole object has been read.
    return CategoriesDto(
        title = title,
        categories = categories ?: throw missingProperty("categories", "categories", reader),
    )
  }

  /**
   * A null CategoriesDto throws instead of being written as a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CategoriesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("categories")
    listOfCategoryDtoAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  /**
   * Prints as GeneratedJsonAdapter(CategoriesDto).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CategoriesDto").append(')') }
}
