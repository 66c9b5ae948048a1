/*
 * Reads and writes AddressListResponseDto, whose only key, address_list, holds a JSON array. The
 * array is delegated to a List adapter built from AddressListItemDto, so each element is parsed by
 * that type's own adapter. This class only checks that the key appears and is not null.
 */
package com.melvotec.consumer.repository.address.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AddressListResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddressListResponseDto>() {

    val options: JsonReader.Options = JsonReader.Options.of("address_list")
    /**
     * Types.newParameterizedType builds List<AddressListItemDto> at runtime, since a Kotlin class
     * literal alone cannot carry the element type.
     */
    val addressListAdapter: JsonAdapter<List<AddressListItemDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AddressListItemDto::class.java),
        emptySet(),
        "addressList"
    )


    override fun toString(): String = "GeneratedJsonAdapter(AddressListResponseDto)"


    override fun fromJson(reader: JsonReader): AddressListResponseDto {

        reader.beginObject()


        var addressList: List<AddressListItemDto>? = null


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // Any other key is skipped, name first, since selectName does not consume it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty array is accepted and gives an empty list; only null or an absent
                    // key fails.
                    addressList = addressListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addressList",
                        "address_list",
                        reader
                    )

                }
            }
        }
        reader.endObject()

        var result = AddressListResponseDto(
            addressList = addressList ?: throw Util.missingProperty(
                "addressList",
                "address_list",
                reader
            )
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: AddressListResponseDto?) {
        if (value == null) {
            // Null responses cannot be written without nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_list")
        addressListAdapter.toJson(writer, value.addressList)

        writer.endObject()
    }
}
