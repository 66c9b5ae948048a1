/*
 * Address labels, each carrying a lowercase string form.
 */
package address3

enum class AddressTag(val value: String) {
    HOME (value = "home"),
    WORK (value = "work"),
    OTHER (value = "other"),
    OUTDOOR (value = "outdoor");

    companion object {
        fun default() = HOME

        /**
         * Exact, case-sensitive match on the string form; null or any unknown value falls back to
         * HOME.
         */
        fun fromValue(value: String?): AddressTag {
            return when (value) {
                HOME.value -> HOME
                WORK.value -> WORK
                OTHER.value -> OTHER
                OUTDOOR.value -> OUTDOOR
                else -> default()
            }
        }
    }
}
