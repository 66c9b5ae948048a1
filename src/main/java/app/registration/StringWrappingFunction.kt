/*
 * Adapts a text callback by wrapping each string in FirstNameChanged.
 */
package app.registration

class StringWrappingFunction(val callback: (FirstNameChanged) -> Unit) : (String) -> Unit {
    override fun invoke(text: String): Unit = callback(FirstNameChanged(text))
}
