package app.account.state

/**
 * Hook with no arguments and no result; callers get nothing back to check.
 */
interface SyncTrigger {
    operator fun invoke()
}
