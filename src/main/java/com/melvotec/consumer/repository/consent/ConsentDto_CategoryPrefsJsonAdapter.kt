/*
 * Reads and writes CategoryPrefs JSON with Moshi's streaming API, using one Boolean adapter for
 * all three flags. fromJson clears one mask0 bit for each flag it reads. When all three are
 * present it calls the plain constructor; otherwise it uses the cached reflective defaults
 * constructor, which fills the absent flags with false. toJson writes every flag, including those
 * equal to their defaults.
 */
package com.melvotec.consumer.repository.consent

import com.melvotec.consumer.repository.consent.ConsentDto.CategoryPrefs
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsentDto_CategoryPrefsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryPrefs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("advertising",
        "functional",
        "marketingAndAnalytics")

    /**
     * The primitive boolean type is requested, and this single adapter serves all three keys even
     * though it is created with the name advertising.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "advertising")

    override fun fromJson(reader: JsonReader): CategoryPrefs {
        // These false values are only placeholders; whether a flag was actually read is tracked by
        // mask0.
        var var_arg0_advertising: Boolean = false
        var var_arg1_functional: Boolean = false
        var var_arg2_marketingAndAnalytics: Boolean = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a flag throws rather than becoming false, and a repeated key
                    // keeps its last value.
                    var_arg0_advertising = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("advertising", "advertising", reader)

                    // Bits 0, 1 and 2 stand for advertising, functional and marketingAndAnalytics,
                    // and each branch clears its own bit.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    var_arg1_functional = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("functional", "functional", reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    var_arg2_marketingAndAnalytics = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("marketingAndAnalytics", "marketingAndAnalytics", reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }

            }
        }
        reader.endObject()
        @Suppress("LocalVariableName", "IMPLICIT_CAST_TO_ANY")
        return when {
            // All three present clears bits 0 to 2, giving 0xfffffff8. For example,
            // {"advertising":true,"functional":false} leaves bit 2 set, mask 0xfffffffc, so the
            // else branch runs.
            mask0 == 0xfffffff8.toInt() -> CategoryPrefs(
                var_arg0_advertising,
                var_arg1_functional,
                var_arg2_marketingAndAnalytics
            )
            else -> run {
                // The constructor is looked up once and stored. The volatile field lets other
                // threads see the stored value, and a race only repeats the lookup.
                val localConstructor: Constructor<CategoryPrefs> = this.cachedConstructor
                    ?: CategoryPrefs::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.cachedConstructor = it }
                // The mask tells the defaults constructor which placeholder arguments to replace
                // with their declared default of false, and the trailing null fills the marker
                // parameter.
                val localResult = localConstructor.newInstance(
                    var_arg0_advertising,
                    var_arg1_functional,
                    var_arg2_marketingAndAnalytics,
                    mask0,
                    null
                )
                localResult
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: CategoryPrefs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advertising")
        booleanAdapter.toJson(writer, value.advertising)

        writer.name("functional")
        booleanAdapter.toJson(writer, value.functional)

        writer.name("marketingAndAnalytics")
        booleanAdapter.toJson(writer, value.marketingAndAnalytics)

        writer.endObject()
    }

    /**
     * The capacity 46 is exactly the length of GeneratedJsonAdapter(ConsentDto.CategoryPrefs).
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("ConsentDto.CategoryPrefs").append(')') }

    @Volatile
    private var cachedConstructor: Constructor<CategoryPrefs>? = null
}
