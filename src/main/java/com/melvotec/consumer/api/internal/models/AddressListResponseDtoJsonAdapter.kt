/*
 * Reads and writes the single-key address list response, handing the array itself to a Moshi list
 * adapter that uses the AddressListItemDto adapter for each element. Unknown keys are skipped. A
 * missing or null address_list throws, while an empty array yields an empty list.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AddressListResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressListResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address_list")

    /**
     * Types.newParameterizedType keeps the element type, which a raw List class would lose, so
     * Moshi can choose the item adapter for each element.
     */
    private val addressListAdapter: JsonAdapter<List<AddressListItemDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AddressListItemDto::class.java), emptySet(), "addressList")

    override fun fromJson(reader: JsonReader): AddressListResponseDto {
        var addressList: List<AddressListItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> addressList = addressListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressList", "address_list", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is built only after endObject, so address_list may appear anywhere among
        // other, ignored keys.
        reader.endObject()
        return AddressListResponseDto(
                addressList = addressList ?: throw Util.missingProperty("addressList", "address_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressListResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_list")
        addressListAdapter.toJson(writer, value.addressList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressListResponseDto)"
}
