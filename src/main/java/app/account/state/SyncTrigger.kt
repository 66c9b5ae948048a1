package app.account.state

/**
 * Whether this is a debug build of the app: the account tab shows its debug row only then.
 */
interface SyncTrigger {
    operator fun invoke(): Boolean
}
