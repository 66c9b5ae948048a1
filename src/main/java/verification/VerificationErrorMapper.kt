/*
 * Maps each verification error variant to two forms: a snake_case key string and a string resource
 * id for display.
 */
package verification

import androidx.annotation.StringRes

/**
 * The keys do not always match the API codes that produced the variant. For example, an API
 * "too_many_request" or "too_many_concurrent_requests" code becomes "too_many_requests". Both
 * "bad_request" and "invalid_mobile_number" become "invalid_number".
 */
internal fun toErrorKey(result: VerificationCheckResult.ErrorWithCode): String {
    return when (result) {
        is VerificationCheckResult.GeneralError -> "general_error"
        is VerificationCheckResult.BlockedByGeoPermissions -> "blocked_by_geo_permissions"
        is VerificationCheckResult.InvalidNumber -> "invalid_number"
        is VerificationCheckResult.SmsNotSupportedByLandline -> "sms_not_supported_by_landline"
        is VerificationCheckResult.SuspiciousActivity -> "suspicious_activity"
        is VerificationCheckResult.TooManyRequests -> "too_many_requests"
        is VerificationCheckResult.ResourceNotFound -> "resource_not_found"
        is VerificationCheckResult.UnauthorizedResourceAccess -> "unauthorized_resource_access"
        is VerificationCheckResult.VerificationCreationAttemptBlocked -> "verification_creation_attempt_blocked"
    }
}

@StringRes
internal fun toErrorStringRes(result: VerificationCheckResult.ErrorWithCode): Int {
    return when (result) {
        is VerificationCheckResult.GeneralError -> R.string.general_error
        is VerificationCheckResult.BlockedByGeoPermissions -> R.string.blocked_by_geo_permissions_error
        is VerificationCheckResult.InvalidNumber -> R.string.invalid_mobile_number_error
        is VerificationCheckResult.SmsNotSupportedByLandline -> R.string.sms_not_supported_by_landline_error
        is VerificationCheckResult.SuspiciousActivity -> R.string.suspicious_activity_error
        is VerificationCheckResult.TooManyRequests -> R.string.too_many_request_error
        is VerificationCheckResult.ResourceNotFound -> R.string.resource_not_found_error
        is VerificationCheckResult.UnauthorizedResourceAccess -> R.string.unauthorized_resource_access_error
        is VerificationCheckResult.VerificationCreationAttemptBlocked -> R.string.verification_creation_attempt_blocked_error
    }
}
