/*
 * Delivery kinds with their string codes, which fromValue maps incoming text onto.
 */
package delivery

enum class DeliveryType(val value: String) {
    ASAP("ASAP"),
    PLANNED("PLANNED"),
    PRIORITY("PRIORITY"),
    NO_RUSH("NO_RUSH"),
    EXPRESS("EXPRESS");

    companion object {
        /**
         * Only exact "PRIO" maps to PRIORITY; other text is uppercased and matched, so "express"
         * gives EXPRESS, while "prio" or unknown text falls back to ASAP.
         */
        fun fromValue(value: String) = when (value) {
            "PRIO" -> PRIORITY
            else -> entries.find { it.value == value.uppercase() } ?: ASAP
        }
    }
}
