package app.account.state

/**
 * A release build: callers run unchanged, with no debug row.
 */
class NoOpSyncTrigger : SyncTrigger {
    override fun invoke(): Boolean = false
}
