/*
 * Maps offer status strings to enum entries; fromValue returns null for unknown or null input.
 */
package app.badge

enum class OfferStatus(val value: String) {
    Active("active"),
    Used("used"),
    Expired("expired");

    companion object {
        fun fromValue(value: String?): OfferStatus? =
            entries.find { it.value == value }
    }
}
