/*
 * Reads and writes ConsentDto JSON with Moshi's streaming API. fromJson matches keys against a
 * fixed options list and hands the nested object and the string to adapters from the Moshi
 * instance. mask0 records whether the defaulted property was seen, and that decides between the
 * plain constructor and Kotlin's defaults constructor, which is found by reflection and cached.
 * toJson always writes both keys.
 */
package com.melvotec.consumer.repository.consent

import com.melvotec.consumer.repository.consent.ConsentDto.CategoryPrefs
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentDto>() {
    /**
     * selectName returns the index in this list, so this order must match the 0 and 1 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryPreferences",
        "defaultDestinationBehavior")

    private val categoryPrefsAdapter: JsonAdapter<CategoryPrefs> =
            moshi.adapter<CategoryPrefs>(CategoryPrefs::class.java,
        emptySet(), "categoryPreferences")

    private val defaultStringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(),
            "defaultDestinationBehavior")

    override fun fromJson(reader: JsonReader): ConsentDto {
        var var_arg0_categoryPreferences: CategoryPrefs? = null
        var var_arg1_defaultDestinationBehavior: String? = null
        // Starts with all bits set, each bit standing for an unset constructor parameter; only bit
        // 1, for defaultDestinationBehavior, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, while an explicit null throws
                    // instead of falling back to a default.
                    var_arg0_categoryPreferences = categoryPrefsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("categoryPreferences", "categoryPreferences", reader)
                }

                1 -> {
                    var_arg1_defaultDestinationBehavior = defaultStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("defaultDestinationBehavior", "defaultDestinationBehavior", reader)

                    // Clearing bit 1 turns -1 into 0xfffffffd, the exact value the check below
                    // compares against.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

            }
        }
        reader.endObject()
        @Suppress("LocalVariableName", "IMPLICIT_CAST_TO_ANY")
        return when {
            // The key was present, so no default is needed, and the cast applies to a value
            // already checked as non-null.
            mask0 == 0xfffffffd.toInt() -> ConsentDto(
                var_arg0_categoryPreferences ?: throw Util.missingProperty("categoryPreferences", "categoryPreferences", reader),
                var_arg1_defaultDestinationBehavior as String
            )
            else -> run {
                // The key was absent. The defaults constructor takes both properties, the int mask
                // and a marker, and because bit 1 is set it replaces the null passed with
                // "disable".
                val localConstructor: Constructor<ConsentDto> = this.cachedConstructor
                    ?: ConsentDto::class.java.getDeclaredConstructor(CategoryPrefs::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.cachedConstructor = it }
                val localResult = localConstructor.newInstance(
                    var_arg0_categoryPreferences ?: throw Util.missingProperty("categoryPreferences", "categoryPreferences", reader),
                    var_arg1_defaultDestinationBehavior,
                    mask0,
                    null
                )
                localResult
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ConsentDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryPreferences")
        categoryPrefsAdapter.toJson(writer, value.categoryPreferences)
        writer.name("defaultDestinationBehavior")
        defaultStringAdapter.toJson(writer, value.defaultDestinationBehavior)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("ConsentDto").append(')') }

    @Volatile
    private var cachedConstructor: Constructor<ConsentDto>? = null
}
