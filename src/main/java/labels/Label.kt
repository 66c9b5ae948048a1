/*
 * Contract for a value with display text and a Long form.
 */
package labels

interface Label {
    val text: String
    fun toLong(): Long
}
