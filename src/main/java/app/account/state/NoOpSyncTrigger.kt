package app.account.state

/**
 * Does nothing when invoked, so callers run unchanged without any sync.
 */
class NoOpSyncTrigger : SyncTrigger {
    override fun invoke() {
    }
}
