/*
 * Stores lists as comma-joined text and splits them back; null or empty text reads as an empty
 * list.
 */
package app.cartdetails

object StringListConverter {

    fun splitCommaSeparated(value: String?): List<String>? {
        return if (value.isNullOrEmpty()) emptyList() else value.split(",")
    }

    fun joinCommaSeparated(list: List<String>?): String? {
        return list?.joinToString(",")
    }
}
