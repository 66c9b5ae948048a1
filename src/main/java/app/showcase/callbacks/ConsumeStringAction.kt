/*
 * String callback that does nothing with the text it receives.
 */
package app.showcase.callbacks

internal class ConsumeStringAction : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
