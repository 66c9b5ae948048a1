/*
 * Maps CustomerDto to and from a JSON object with four keys. fromJson accepts the keys in any
 * order, sends each one through the adapter Moshi supplied for that property and ignores unknown
 * keys. name and email must be present and non-null, while phoneNumber and preferences stay null
 * when absent or null. Because no mask is tracked, fromJson always uses the primary constructor.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerDto>() {
  /**
   * The order sets the selectName results: 0 phoneNumber, 1 name, 2 email, 3 preferences.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "name", "email",
      "preferences")

  private val phoneNumberAdapter: JsonAdapter<PhoneNumberDto?> =
      moshi.adapter(PhoneNumberDto::class.java, emptySet(), "phoneNumber")

  private val nameAdapter: JsonAdapter<NameDto> = moshi.adapter(NameDto::class.java, emptySet(),
      "name")

  private val emailAdapter: JsonAdapter<EmailDto> = moshi.adapter(EmailDto::class.java, emptySet(),
      "email")

  private val preferencesAdapter: JsonAdapter<PreferencesDto?> =
      moshi.adapter(PreferencesDto::class.java, emptySet(), "preferences")

  /**
   * 33 is 21 prefix characters, 11 name characters and the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CustomerDto").append(')') }

  override fun fromJson(reader: JsonReader): CustomerDto {
    var phoneNumber: PhoneNumberDto? = null
    var name: NameDto? = null
    var email: EmailDto? = null
    var preferences: PreferencesDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here is stored as null rather than rejected, and the same holds for
        // preferences.
        0 -> phoneNumber = phoneNumberAdapter.fromJson(reader)
        // A null name or email throws at once; a missing one throws missingProperty once the
        // object is closed.
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        3 -> preferences = preferencesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // phoneNumber and preferences pass through as null when their keys never appeared.
    return CustomerDto(
          phoneNumber = phoneNumber,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          preferences = preferences
      )
  }

  override fun toJson(writer: JsonWriter, value_: CustomerDto?) {
    // Null input throws; wrap with nullSafe() to handle nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
    writer.beginObject()
    writer.name("phoneNumber")
    this.phoneNumberAdapter.toJson(writer, value_.phoneNumber)
    writer.name("name")
    this.nameAdapter.toJson(writer, value_.name)
    writer.name("email")
    this.emailAdapter.toJson(writer, value_.email)
    writer.name("preferences")
    this.preferencesAdapter.toJson(writer, value_.preferences)
    writer.endObject()
  }
}
