package subscriptioncancel.reasons.retention

/**
 * What the reasons screen does when the retention offer closes with neither choice: nothing, the
 * reasons stay as they were picked, so the member can keep or cancel again.
 */
internal class CloseAction : () -> Unit {
    override fun invoke() = Unit
}
