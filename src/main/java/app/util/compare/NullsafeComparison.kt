/*
 * Static helper that orders nullable comparables with null before any value.
 */
package app.util.compare

open class NullsafeComparison {

    companion object {

        @JvmStatic
        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
            if (a === b) return 0
            // For example, compareNullable(null, 5) returns -1. Two nulls already returned 0 at
            // the identity check above.
            if (a == null) return -1
            if (b == null) return 1
            @Suppress("UNCHECKED_CAST")
            return (a as Comparable<Any>).compareTo(b)
        }

    }

}
