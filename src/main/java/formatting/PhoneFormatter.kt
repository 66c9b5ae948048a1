package formatting

/**
 * Writes a phone number for display: plus sign, country code, separator, number ("+", "49", " ",
 * "1701234567" gives "+49 1701234567").
 */
object PhoneFormatter {
    fun format(plus: String, countryCode: String, space: String, phoneNumber: String): String =
        plus + countryCode + space + phoneNumber
}
