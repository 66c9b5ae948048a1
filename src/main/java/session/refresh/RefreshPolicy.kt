package session.refresh

/**
 * Abstraction for policies that control when a given state needs to be refreshed or reloaded.
 *
 */
interface RefreshPolicy {


    /**
     * Determines whether the current state should be considered stale and must be refreshed.
     *
     * @return true if the state should be refreshed or reloaded; false otherwise.
     */
    fun isExpired(): Boolean

    /**
     * Resets internal timing state to start tracking from the current moment.
     *
     * This should be called whenever a new snapshot is successfully fetched.
     */
    fun reset()


    /**
     * Marks the state as stale regardless of elapsed time.
     */
    fun invalidate()
}
