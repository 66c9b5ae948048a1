/*
 * Converts JSON objects to and from SubscriptionDetailsDto with Moshi's streaming reader and
 * writer. The property adapters are looked up from the Moshi instance once, at construction, and
 * reused on every call. fromJson matches each key by index against the options table and keeps the
 * values in locals. It builds the DTO only after the closing brace has been read. toJson writes
 * all six keys in a fixed order. Only status is required.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionDetailsDto>() {

    /**
     * The order of these names sets the indices that fromJson's when branches match, so reordering
     * or inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "canceledAt",
        "expiresAt", "renewsAt", "plan", "savings")

    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    /**
     * This one nullable String adapter serves canceledAt, expiresAt and renewsAt, for both reading
     * and writing.
     */
    private val canceledAtAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "canceledAt")

    private val planAdapter: JsonAdapter<PlanDto?> = moshi.adapter(PlanDto::class.java, emptySet(),
        "plan")

    private val savingsAdapter: JsonAdapter<SavingsDto?> = moshi.adapter(SavingsDto::class.java,
        emptySet(), "savings")

    override fun fromJson(reader: JsonReader): SubscriptionDetailsDto {
        var status: String? = null
        var canceledAt: String? = null
        var expiresAt: String? = null
        var renewsAt: String? = null
        var plan: PlanDto? = null
        var savings: SavingsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status fails here with unexpectedNull, while a missing status
                // key is caught later with missingProperty; if a key repeats, the last value read
                // wins.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> canceledAt = canceledAtAdapter.fromJson(reader)
                2 -> expiresAt = canceledAtAdapter.fromJson(reader)
                3 -> renewsAt = canceledAtAdapter.fromJson(reader)
                4 -> plan = planAdapter.fromJson(reader)
                5 -> savings = savingsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionDetailsDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            canceledAt = canceledAt,
            expiresAt = expiresAt,
            renewsAt = renewsAt,
            plan = plan,
            savings = savings
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionDetailsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written even when its value is null; whether the null pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("canceledAt")
        canceledAtAdapter.toJson(writer, value.canceledAt)
        writer.name("expiresAt")
        canceledAtAdapter.toJson(writer, value.expiresAt)
        writer.name("renewsAt")
        canceledAtAdapter.toJson(writer, value.renewsAt)
        writer.name("plan")
        planAdapter.toJson(writer, value.plan)
        writer.name("savings")
        savingsAdapter.toJson(writer, value.savings)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the class
        // name and 1 for the closing parenthesis.
        return StringBuilder(44)
            .append("GeneratedJsonAdapter(")
            .append("SubscriptionDetailsDto")
            .append(')')
            .toString()
    }
}
