/*
 * Place types a search can filter by; NONE applies no filter at all.
 */
package app.location

enum class SearchPlaceType(
    val type: String?,
) {
    NONE(null),
    ADDRESS("address"),
    ESTABLISHMENT("establishment"),
}
