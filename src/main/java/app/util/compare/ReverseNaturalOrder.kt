/*
 * Swaps the arguments to sort in descending order. Its reversed() gives back NaturalOrder rather
 * than a wrapper.
 */
package app.util.compare

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
