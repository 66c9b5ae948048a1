/*
 * Converts PreferencesDto to and from JSON with Moshi. Each field goes through an adapter that is
 * fetched once from the Moshi instance in the constructor. fromJson walks the object's keys in any
 * order and collects their values into nullable locals before it builds the DTO. version,
 * totalSteps and questions must be present and non-null, while translations may be absent or null.
 * toJson writes all four keys in a fixed order.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

@Suppress("UNCHECKED_CAST")
class PreferencesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreferencesDto>() {
    /**
     * The key order here fixes the indices that selectName returns, so the when branches in
     * fromJson must stay aligned with this list.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("version", "totalSteps", "questions", "translations")

    /**
     * One adapter reads both version and totalSteps; the name passed here only feeds Moshi's error
     * reporting.
     */
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "version")

    val questionsAdapter: JsonAdapter<List<QuestionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuestionDto::class.java), emptySet(), "questions")

    val translationsAdapter: JsonAdapter<TranslationsDto?> =
        moshi.adapter(TranslationsDto::class.java, emptySet(), "translations")

    override fun fromJson(reader: JsonReader): PreferencesDto {
        reader.beginObject()
        var version: Int? = null
        var totalSteps: Int? = null
        var questions: List<QuestionDto>? = null
        var translations: TranslationsDto? = null
        // A key that appears twice overwrites the earlier value. Unknown keys give -1 and are
        // skipped together with their values, so an extra field such as "extra":1 does not stop
        // parsing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) throw Util.unexpectedNull("version", "version", reader)
                }
                1 -> {
                    totalSteps = intAdapter.fromJson(reader)
                    if (totalSteps == null) throw Util.unexpectedNull("totalSteps", "totalSteps", reader)
                }
                2 -> {
                    questions = questionsAdapter.fromJson(reader)
                    if (questions == null) throw Util.unexpectedNull("questions", "questions", reader)
                }
                // There is no null check here, so an explicit null and an absent key both leave
                // translations null.
                3 -> translations = translationsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only after the whole object has been consumed; for
        // example {"version":2,"questions":[]} fails on totalSteps.
        return PreferencesDto(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            totalSteps = totalSteps ?: throw Util.missingProperty("totalSteps", "totalSteps", reader),
            questions = questions ?: throw Util.missingProperty("questions", "questions", reader),
            translations = translations,
        )
    }

    override fun toJson(writer: JsonWriter, value: PreferencesDto?) {
        if (value == null) throw NullPointerException("value" + "_" + " was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("totalSteps")
        intAdapter.toJson(writer, value.totalSteps)
        writer.name("questions")
        questionsAdapter.toJson(writer, value.questions)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreferencesDto)"
}
