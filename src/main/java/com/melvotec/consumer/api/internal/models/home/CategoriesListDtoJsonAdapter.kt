/*
 * Converts CategoriesListDto to and from a JSON object with a single "categories" key. The list
 * itself is handled by a DtoList<CategoryDto> adapter that Moshi supplies once, in the
 * constructor. On read, unknown keys are skipped and a missing or null list is accepted. On write,
 * the key is always emitted.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.CategoryDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.json.adapter.DtoList

internal class CategoriesListDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoriesListDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  private val categoriesAdapter: JsonAdapter<DtoList<CategoryDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java, CategoryDto::class.java),
      emptySet(), "categories")

  override fun fromJson(reader: JsonReader): CategoriesListDto {
    // Stays null when the key is absent or holds JSON null, and the DTO is then built with null
    // instead of failing. If the key appears twice, the last value wins.
    var categories: DtoList<CategoryDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categories = categoriesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoriesListDto(
        categories = categories,
    )
  }

  override fun toJson(writer: JsonWriter, value: CategoriesListDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value.categories)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 17 for
   * "CategoriesListDto" and 1 for ")".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CategoriesListDto").append(')') }
}
