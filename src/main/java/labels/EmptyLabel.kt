/*
 * A Label whose text is empty and whose numeric value is zero.
 */
package labels

class EmptyLabel : Label {
    override val text: String get() = ""
    override fun toLong(): Long = 0
}
