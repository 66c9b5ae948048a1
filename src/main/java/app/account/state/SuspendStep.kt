package app.account.state

internal interface SuspendStep {
    /**
     * Suspending, so each step may call other suspending code.
     */
    suspend fun runStep()
}
