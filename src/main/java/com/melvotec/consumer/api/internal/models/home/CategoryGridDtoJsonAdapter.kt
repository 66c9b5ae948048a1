/*
 * Reads and writes CategoryGridDto as a JSON object whose keys match its property names, except
 * that categories maps to categoryList. fromJson collects values into locals in any key order,
 * skips unknown keys and builds the DTO after endObject. Only layoutTrackingId is checked here.
 * The nested title, layout, categories and button values are handled by adapters taken from Moshi
 * at construction. toJson emits all five keys in declaration order.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.home2.CategoryLayout

class CategoryGridDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryGridDto>() {
    /**
     * These indices drive the when in fromJson: layoutTrackingId is 0, title 1, layout 2,
     * categories 3 and button 4. Inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
          "layoutTrackingId",
          "title",
          "layout",
          "categories",
          "button"
        )

    private val layoutTrackingIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "layoutTrackingId")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

    private val layoutAdapter: JsonAdapter<CategoryLayout?> =
        moshi.adapter(CategoryLayout::class.java, emptySet(), "layout")

    /**
     * The categories value is handed whole to Moshi's CategoriesListDto adapter, so the list sits
     * one level deeper, under that DTO's own categories key.
     */
    private val categoryListAdapter: JsonAdapter<CategoriesListDto?> =
        moshi.adapter(CategoriesListDto::class.java, emptySet(), "categoryList")

    private val buttonAdapter: JsonAdapter<ButtonDto?> = moshi.adapter(ButtonDto::class.java,
      emptySet(), "button")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(CategoryGridDto)")
    }

    override fun fromJson(reader: JsonReader): CategoryGridDto {
        var layoutTrackingId: String? = null
        var title: String? = null
        var layout: CategoryLayout? = null
        var categoryList: CategoriesListDto? = null
        var button: ButtonDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws a JsonDataException naming both the property and the
                // key. An absent key is caught separately when the DTO is built, so either case
                // fails.
                0 -> layoutTrackingId =
                    layoutTrackingIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutTrackingId",
                    "layoutTrackingId", reader)
                1 -> title = titleAdapter.fromJson(reader)
                2 -> layout = layoutAdapter.fromJson(reader)
                3 -> categoryList = categoryListAdapter.fromJson(reader)
                4 -> button = buttonAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped first and
                    // its value after.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryGridDto(
            layoutTrackingId = layoutTrackingId ?: throw Util.missingProperty("layoutTrackingId",
            "layoutTrackingId", reader),
            title = title,
            layout = layout,
            categoryList = categoryList,
            button = button,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryGridDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields are still passed to their adapters. Whether the name and the null
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("layoutTrackingId")
        layoutTrackingIdAdapter.toJson(writer, value_.layoutTrackingId)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("layout")
        layoutAdapter.toJson(writer, value_.layout)
        writer.name("categories")
        categoryListAdapter.toJson(writer, value_.categoryList)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }
}
