/*
 * Building kinds with lowercase string forms, used as an address's buildingType.
 */
package address3

enum class PlaceType(val value: String) {
    APARTMENT(value = "apartment"),
    HOUSE(value = "house"),
    OFFICE(value = "office"),
    OUTDOORS(value = "outdoors"),
    OTHER(value = "other"),
    UNSPECIFIED(value = "unspecified");

    companion object {
        private val DEFAULT = "other"

        /**
         * Returns the string "other", not a PlaceType, unlike fromValue.
         */
        fun default() = DEFAULT

        /**
         * Case-sensitive match; null or unrecognised strings yield null rather than a default.
         */
        fun fromValue(value: String?): PlaceType? {
            return when (value) {
                APARTMENT.value -> APARTMENT
                HOUSE.value -> HOUSE
                OFFICE.value -> OFFICE
                OUTDOORS.value -> OUTDOORS
                OTHER.value -> OTHER
                UNSPECIFIED.value -> UNSPECIFIED
                else -> null
            }
        }
    }
}
