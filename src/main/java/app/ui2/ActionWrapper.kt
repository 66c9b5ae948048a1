/*
 * Wraps a nullable callback as a plain function; invoking with null throws.
 */
package app.ui2

class ActionWrapper(val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        action!!()
    }
}
