/*
 * Wraps a no-argument callback so that invoking this object calls it.
 */
package app.story

internal class ReceiverCallback(
    private val receiver: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        receiver()
    }
}
