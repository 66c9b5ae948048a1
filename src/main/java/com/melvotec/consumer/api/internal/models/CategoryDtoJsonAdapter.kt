/*
 * Converts CategoryDto to and from a JSON object with seven keys. id and name are required
 * strings; slug, backgroundImage, icon and href are optional strings; subCategories is read as a
 * DtoList of SubCategoryDto. All adapters are fetched from Moshi once, when this adapter is
 * constructed, and are reused on every call. fromJson accepts the keys in any order and builds the
 * DTO only after endObject, and toJson always writes all seven names.
 */
package com.melvotec.consumer.api.internal.models

import app.json.adapter.DtoList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Written for CategoryDto (@JsonClass(generateAdapter = true)), which had no generated adapter in
// the tree; same form as its neighbours' generated adapters.
class CategoryDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryDto>() {
  /**
   * Positions 0 to 6 are the selectName results that the when below switches on, so a new key has
   * to be added in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug",
      "backgroundImage", "icon", "href", "subCategories")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  /**
   * The Moshi instance must already be able to adapt DtoList<SubCategoryDto>; if it cannot,
   * constructing this adapter throws.
   */
  private val nullableSubCategoriesAdapter: JsonAdapter<DtoList<SubCategoryDto>?> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java, SubCategoryDto::class.java),
      emptySet(), "subCategories")

  /**
   * For example, {"id":"7","name":"Fruit","extra":1} gives id 7, name Fruit and every optional
   * field null, while {"name":"Fruit"} fails with missingProperty for id.
   */
  override fun fromJson(reader: JsonReader): CategoryDto {
    var id: String? = null
    var name: String? = null
    var slug: String? = null
    var backgroundImage: String? = null
    var icon: String? = null
    var href: String? = null
    var subCategories: DtoList<SubCategoryDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> slug = nullableStringAdapter.fromJson(reader)
        3 -> backgroundImage = nullableStringAdapter.fromJson(reader)
        4 -> icon = nullableStringAdapter.fromJson(reader)
        5 -> href = nullableStringAdapter.fromJson(reader)
        6 -> subCategories = nullableSubCategoriesAdapter.fromJson(reader)
        -1 -> {
          // An unknown key is dropped together with its value, however deeply nested that value
          // is.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        slug = slug,
        backgroundImage = backgroundImage,
        icon = icon,
        href = href,
        subCategories = subCategories,
    )
  }

  /**
   * Only a null CategoryDto throws here; null optional fields are written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CategoryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("backgroundImage")
    nullableStringAdapter.toJson(writer, value.backgroundImage)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value.href)
    writer.name("subCategories")
    nullableSubCategoriesAdapter.toJson(writer, value.subCategories)
    writer.endObject()
  }

  /**
   * 33 is the length of GeneratedJsonAdapter(CategoryDto): 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CategoryDto").append(')') }
}
