/*
 * Reads and writes FeedbackDto, whose three trailing constructor parameters have Kotlin default
 * values. fromJson records in a bit mask which of those keys were present. When all three appear
 * it calls the ordinary constructor. Otherwise it calls Kotlin's synthetic default-argument
 * constructor through reflection and passes the mask, so the absent parameters take their
 * defaults. toJson always writes all four keys.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class FeedbackDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rating", "improvements_selected", "went_well_selected", "additional_feedback"
    )

    private val ratingAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "rating")

    /**
     * Both list keys share this one adapter, and its nullable type lets a JSON null through for
     * either list.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "improvementsSelected")

    private val additionalFeedbackAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "additionalFeedback")


    /**
     * Volatile so that a constructor found on one thread is seen by the others; two threads racing
     * only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackDto>? = null

    override fun fromJson(reader: JsonReader): FeedbackDto {
        var rating: Int? = null
        var imp: List<String>? = null
        var went: List<String>? = null
        var addi: String? = null

        // Every bit starts set, which means "use the default"; a bit is cleared when its
        // parameter's key is read, and bit i matches constructor parameter i.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rating = ratingAdapter.fromJson(reader)
                    if (rating == null) throw Util.unexpectedNull("rating", "rating", reader)
                    // do NOT clear a bit for required property
                }
                1 -> {
                    imp = stringListAdapter.fromJson(reader)
                    // Bit 1 is cleared even when the JSON value is null, so an explicit null gives
                    // a null list rather than the empty default.
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    went = stringListAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    addi = additionalFeedbackAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalFeedback", "additional_feedback", reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional properties were present: call the constructor directly.
        if (mask == 0xFFFFFFF1.toInt()) {
            // The cast of addi cannot fail here, because bit 3 is cleared only after a non-null
            // value has been assigned.
            return FeedbackDto(
                rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
                improvementsSelected = imp,
                wentWellSelected = went,
                additionalFeedback = addi as String
            )
        }

        // Otherwise reflectively construct with explicit mask:
        val clazz = FeedbackDto::class.java
        // The types mirror FeedbackDto's constructor followed by Kotlin's int mask and
        // DefaultConstructorMarker; if the constructor's parameters change, this list must change
        // too or the lookup throws NoSuchMethodException.
        val ctor = constructorRef ?: clazz.getDeclaredConstructor(
            Int::class.javaPrimitiveType,     // rating
            List::class.java,                 // improvementsSelected
            List::class.java,                 // wentWellSelected
            String::class.java,               // additionalFeedback
            Integer.TYPE,                     // mask (Kotlin's default flag)
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // rating has no default, so its absence must be rejected before the reflective call, just
        // as on the direct path.
        if (rating == null) throw Util.missingProperty("rating", "rating", reader)

        // Example: JSON holding only rating and additional_feedback clears bit 3 alone, giving
        // mask 0xFFFFFFF7, so both lists become emptyList() and the text is kept.
        return ctor.newInstance(
            rating,
            imp,
            went,
            addi,
            mask,           // explicit mask
            null            // no DefaultConstructorMarker runtime effects
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating"); ratingAdapter.toJson(writer, value_.rating)
        writer.name("improvements_selected"); stringListAdapter.toJson(writer, value_.improvementsSelected)
        writer.name("went_well_selected"); stringListAdapter.toJson(writer, value_.wentWellSelected)
        writer.name("additional_feedback"); additionalFeedbackAdapter.toJson(writer, value_.additionalFeedback)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FeedbackDto").append(')')
    }
}
