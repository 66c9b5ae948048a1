/*
 * Wraps a no-argument callback and forwards each call to it.
 */
package app.ui2

internal class ClickActionReference(private val receiver: () -> Unit) : () -> Unit {
    override operator fun invoke() = receiver.invoke()
}
