/*
 * Callback for a String that ignores its argument and has no effect.
 */
package app.showcase.callbacks

internal class NoOpStringCallback : (String) -> Unit {

    override fun invoke(value: String) {
    }
}
