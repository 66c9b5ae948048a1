/*
 * Holds one key and value pair of strings, compared by content.
 */
package app.pdp

data class Row(val key: String, val value: String)
