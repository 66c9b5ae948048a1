/*
 * Converts ActionDto to and from JSON with four optional keys: name, phoneNumber, verificationCode
 * and override. fromJson records in the bit mask mask0 which keys were present. It then calls the
 * plain constructor, or, when some key was absent, reflectively uses Kotlin's default-argument
 * constructor so the declared defaults fill the gaps. That constructor is looked up once and
 * cached in constructorRef.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "phoneNumber",
            "verificationCode", "override")
    private val nameAdapter: JsonAdapter<ActionNameDto?> = moshi.adapter<ActionNameDto?>(ActionNameDto::class.java,
            emptySet(), "name")
    private val phoneNumberAdapter: JsonAdapter<ActionPhoneNumberDto?> =
            moshi.adapter<ActionPhoneNumberDto?>(ActionPhoneNumberDto::class.java, emptySet(),
            "phoneNumber")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "verificationCode")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "override")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads may still
     * both look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ActionDto>? = null

    override fun fromJson(reader: JsonReader): ActionDto {
        var name: ActionNameDto? = null
        var phoneNumber: ActionPhoneNumberDto? = null
        var verificationCode: String? = null
        var override: Boolean? = null
        // -1 has all bits set; each recognised key clears its own bit (bit 0 name, bit 1
        // phoneNumber, bit 2 verificationCode, bit 3 override), even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    phoneNumber = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    verificationCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    override = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all clear, so every key appeared. With only name and
        // override present, mask0 is 0xfffffff6, so the else branch runs and bits 1 and 2 request
        // the defaults of phoneNumber and verificationCode.
        if (mask0 == 0xfffffff0.toInt()) {
            return ActionDto(name, phoneNumber, verificationCode, override)
        } else {
            // The parameter list must match ActionDto's constructor followed by the Int mask and
            // the marker type; changing a property without changing this list makes the lookup
            // throw NoSuchMethodException.
            val localConstructor: Constructor<ActionDto> = this.constructorRef ?:
                    ActionDto::class.java.getDeclaredConstructor(ActionNameDto::class.java,
                    ActionPhoneNumberDto::class.java, String::class.java, Boolean::class.javaObjectType,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(name, phoneNumber, verificationCode, override,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("phoneNumber")
        phoneNumberAdapter.toJson(writer, value_.phoneNumber)
        writer.name("verificationCode")
        stringAdapter.toJson(writer, value_.verificationCode)
        writer.name("override")
        booleanAdapter.toJson(writer, value_.override)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("ActionDto").append(')')
    }
}
