/*
 * Wraps each string it receives in EmailChanged, then calls block.
 */
package app.registration

internal class FirstNameMapper(
    private val block: (EmailChanged) -> Unit,
) : (String) -> Unit {

    override fun invoke(email: String) {
        block(EmailChanged(email))
    }
}
