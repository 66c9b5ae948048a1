package app.subscriptions

/**
 * Where the membership registration stands, as the registration status response gives it.
 */
enum class RegistrationStatus {
    Registered,
    Pending,
    Rejected,
    Initiated,
    Unknown
}
