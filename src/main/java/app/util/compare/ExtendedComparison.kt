/*
 * Open, empty subclass at the end of the NullsafeComparison chain.
 */
package app.util.compare

open class ExtendedComparison: ComparatorBase() {}
