/*
 * Wraps each string it receives in PasswordChanged, then calls block.
 */
package app.registration

internal class PasswordChangedMapper(
    private val block: (PasswordChanged) -> Unit
) : (String) -> Unit {

    override fun invoke(password: String) {
        block(PasswordChanged(password))
    }
}
