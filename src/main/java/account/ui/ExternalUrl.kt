/*
 * Wraps one URL string as a Destination, compared by that URL.
 */
package account.ui

data class ExternalUrl(val url: String) : Destination()
