/*
 * Fixed tab identities, each carrying a lowercase string value.
 */
package app.navbar2

enum class NavTab(val value: String) {
    CART("cart"),
    DEALS("deals"),
    EXPLORE("explore"),
    MY_FLINK("my_flink"),
    SEARCH("search"),
}
