/*
 * Single-method contract reporting whether SMS is disabled for a country code.
 */
package app.country

fun interface DisabledSmsCountryChecker {
    fun isDisabled(countryCode: String): Boolean?
}
