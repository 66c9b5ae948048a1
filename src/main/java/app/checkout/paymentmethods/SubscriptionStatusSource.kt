package app.checkout.paymentmethods

/**
 * The registration of a new membership after its payment: registered, refused, or still pending
 * when polling gives up.
 */
interface SubscriptionStatusSource {
    suspend fun pollStatus(): PollResult

    enum class PollResult {
        Registered,
        Pending,
        Rejected,
    }
}
