package dialog

/** State of the self-cancellation dialog. */
data class SelfCancellationDialogState(val isVisible: Boolean, val message: String?) {
    companion object {
        /**
         * JvmField exposes EMPTY as a static field to Java callers.
         */
        @JvmField
        val EMPTY = SelfCancellationDialogState(false, null)
    }
}
