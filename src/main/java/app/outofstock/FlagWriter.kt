/*
 * Records that a named flag has been set, leaving storage to implementations.
 */
package app.outofstock

interface FlagWriter {
    fun markFlag(flagName: String)
}
