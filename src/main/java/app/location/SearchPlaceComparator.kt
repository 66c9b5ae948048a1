/*
 * Orders SearchPlaceItems by a string of title, detail and a 0 or 1 flag, so among equal titles
 * and details, address results come first.
 */
package app.location

import app.util.compare.NullsafeComparison

class SearchPlaceComparator<T> : Comparator<T> {
    override fun compare(
        a: T,
        b: T,
    ): Int {
        val string1 =
            (a as SearchPlaceItem).let {
                "${it.title}  ${it.detail}  ${if (it.isAddress) 0 else 1}"
            }
        val string2 =
            (b as SearchPlaceItem).let {
                "${it.title}  ${it.detail}  ${if (it.isAddress) 0 else 1}"
            }
        return NullsafeComparison.compareNullable(string1, string2)
    }
}
