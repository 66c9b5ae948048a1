/*
 * Converts AddressListDto to and from a JSON object with the single key address_list. It hands the
 * array to a List<AddressDto> adapter obtained from Moshi, which uses whatever adapter Moshi holds
 * for AddressDto.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.io.IOException

internal class AddressListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressListDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_list"
    )

    /**
     * Built from a parameterized List type so that Moshi supplies a collection adapter; each
     * element is read and written by Moshi's adapter for AddressDto.
     */
    private val listOfAddressDtoAdapter: JsonAdapter<List<AddressDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AddressDto::class.java
        ),
        emptySet(),
        "list"
    )

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader
    ): AddressListDto {
        var `list`: List<AddressDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than address_list (index 0) is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An empty array gives an empty list, a JSON null throws unexpectedNull, and a
                    // repeated key keeps the last array.
                    `list` = listOfAddressDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "list",
                        "address_list",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // If the key never appeared, building fails with missingProperty instead of producing an
        // empty list.
        return AddressListDto(
            list = `list` ?: throw missingProperty("list", "address_list", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: AddressListDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_list")
        listOfAddressDtoAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    /**
     * The capacity of 36 fits exactly: 20 + 1 + 14 characters for AddressListDto + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("AddressListDto").append(')')
    }
}
