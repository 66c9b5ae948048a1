/*
 * Converts CustomerSendOtpRequestDto to and from JSON. fromJson reads the three string keys
 * through one shared String adapter, requires countryCode and number, and uses a mask to record
 * whether channel appeared. When channel was given, the primary constructor is called. Otherwise a
 * cached reflective call to the default-argument constructor lets channel take its declared
 * default. toJson always writes all three keys.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CustomerSendOtpRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerSendOtpRequestDto>() {
  /**
   * selectName indexes: 0 countryCode, 1 number, 2 channel.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "number",
      "channel")

  /**
   * One adapter serves all three fields because they share the String type and have no qualifier
   * annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "countryCode")

  /**
   * Cached on the first use of the defaults path; concurrent first uses may look it up twice and
   * store equivalent values.
   */
  @Volatile
  private var constructorRef: Constructor<CustomerSendOtpRequestDto>? = null

  /**
   * 47 is 21 prefix characters, 25 name characters and the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CustomerSendOtpRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): CustomerSendOtpRequestDto {
    var countryCode: String? = null
    var number: String? = null
    var channel: String? = null
    // Bit value 4 stands for channel and is cleared only when channel is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "countryCode", reader)
        }
        1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "number", reader)
        2 -> {
          // A null channel throws rather than falling back to the default; only an absent key gets
          // "sms".
          channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
              "channel", reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 is -1 with bit 4 cleared, so channel was read and is non-null, which is why channel!!
    // cannot fail.
    if (mask == -5) {
      return CustomerSendOtpRequestDto(
              countryCode = countryCode ?:
          throw Util.missingProperty("countryCode", "countryCode", reader),
              number = number ?: throw Util.missingProperty("number", "number", reader),
              channel = channel!!
      )
    } else {
      // Example: {"countryCode":"x","number":"y"} leaves mask at -1, so this constructor receives
      // a null channel with bit 4 set and substitutes "sms".
      val localConstructor: Constructor<CustomerSendOtpRequestDto> = this.constructorRef
          ?: CustomerSendOtpRequestDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
          number ?: throw Util.missingProperty("number", "number", reader),
          channel,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CustomerSendOtpRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
    writer.beginObject()
    writer.name("countryCode")
    this.stringAdapter.toJson(writer, value_.countryCode)
    writer.name("number")
    this.stringAdapter.toJson(writer, value_.number)
    writer.name("channel")
    this.stringAdapter.toJson(writer, value_.channel)
    writer.endObject()
  }
}
