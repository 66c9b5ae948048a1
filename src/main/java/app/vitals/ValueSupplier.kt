/*
 * A single-method source of a Double reading that may be null.
 */
package app.vitals

fun interface ValueSupplier {
    fun getValue(): Double?
}
