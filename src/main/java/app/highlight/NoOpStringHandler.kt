/*
 * String handler whose invoke ignores its argument and has no effect.
 */
package app.highlight

class NoOpStringHandler : Function1<String, Unit> {
    override fun invoke(string: String) {
    }
}
