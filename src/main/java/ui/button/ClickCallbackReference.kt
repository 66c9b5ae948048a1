/*
 * Wraps a click lambda in a class whose invoke forwards to it.
 */
package ui.button

internal class ClickCallbackReference(private val f: () -> Unit) : () -> Unit {
    override fun invoke() {
        f.invoke()
    }
}
