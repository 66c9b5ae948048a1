/*
 * formatMessage joins the non-null parts, e.g. ("Timeout", "504") gives "Timeout: 504".
 */
package app.analytics.checkout

internal data class ErrorData(
    val reason: String?,
    val details: String?,
) {
    fun formatMessage(): String {
        return listOfNotNull(reason, details).joinToString(": ")
    }
}
