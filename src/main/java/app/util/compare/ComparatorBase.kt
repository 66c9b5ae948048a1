/*
 * Open, empty layer over NullsafeComparison, extended in turn by ExtendedComparison.
 */
package app.util.compare

open class ComparatorBase: NullsafeComparison() {}
