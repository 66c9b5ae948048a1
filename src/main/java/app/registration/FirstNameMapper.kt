package app.registration

internal class FirstNameMapper(
    private val block: (EmailChanged) -> Unit,
) : (String) -> Unit {

    /**
     * Wraps each raw string in EmailChanged before forwarding it to block.
     */
    override fun invoke(p1: String) {
        block(EmailChanged(p1))
    }
}
