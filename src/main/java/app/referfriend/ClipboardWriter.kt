/*
 * Abstraction for putting text on a clipboard; ClipboardCopier implements it.
 */
package app.referfriend

interface ClipboardWriter {
    fun copy(text: String)
}
