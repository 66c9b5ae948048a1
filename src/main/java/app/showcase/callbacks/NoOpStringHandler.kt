/*
 * Handler for a String that discards the value and has no effect.
 */
package app.showcase.callbacks

internal class NoOpStringHandler : (String) -> Unit {

    override fun invoke(value: String) {
    }
}
