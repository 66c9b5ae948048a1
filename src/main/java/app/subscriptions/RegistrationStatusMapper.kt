package app.subscriptions

import com.melvotec.consumer.library.subscriptions.RegistrationStatusResponseDto

// Maps the DTO's status string to RegistrationStatus; unknown or missing values become Unknown.
fun RegistrationStatusResponseDto.toRegistrationStatus(): RegistrationStatus {
    // Matching is exact and case-sensitive, so any other spelling or casing falls to Unknown.
    return when (status) {
        "registered" -> RegistrationStatus.Registered
        "pending" -> RegistrationStatus.Pending
        "rejected" -> RegistrationStatus.Rejected
        "initiated" -> RegistrationStatus.Initiated
        else -> RegistrationStatus.Unknown
    }
}
