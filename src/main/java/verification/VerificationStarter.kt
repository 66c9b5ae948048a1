/*
 * Requests a one-time code on the IO dispatcher and converts the API outcome into a
 * VerificationCheckResult. A success becomes Success. An error response is routed by its code
 * string to a specific variant that carries the server message. An Exception outcome becomes
 * GeneralError with no message.
 */
package verification

import api.ApiResult
import app.customer.CustomerRemoteSource
import app.customer.sendOtp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VerificationStarter(
    private val api: CustomerRemoteSource
) {
    suspend fun startVerification(
        phoneNumber: String,
        otpMethod: String,
        countryCode: String
    ): VerificationCheckResult {
        // sendOtp takes its arguments in a different order from this method: country code, then
        // phone number, then method.
        val result = withContext(Dispatchers.IO) { api.sendOtp(countryCode, phoneNumber, otpMethod) }
        return when (result) {
            is ApiResult.Success -> VerificationCheckResult.Success
            is ApiResult.Error -> {
                val message = result.error.message
                // Several codes share a variant: both "too_many_request" and
                // "too_many_concurrent_requests" give TooManyRequests, and "bad_request" counts as
                // an invalid number. Any unknown code falls back to GeneralError and keeps the
                // message.
                when (result.error.code) {
                    "resource_not_found" -> VerificationCheckResult.ResourceNotFound(message)
                    "unauthorized_resource_access" -> VerificationCheckResult.UnauthorizedResourceAccess(
                        message
                    )

                    "suspicious_activity" -> VerificationCheckResult.SuspiciousActivity(message)
                    "sms_not_supported_by_landline" -> VerificationCheckResult.SmsNotSupportedByLandline(
                        message
                    )

                    "verification_creation_attempt_blocked" -> VerificationCheckResult.VerificationCreationAttemptBlocked(
                        message
                    )

                    "too_many_concurrent_requests",
                    "too_many_request" -> VerificationCheckResult.TooManyRequests(message)

                    "bad_request",
                    "invalid_mobile_number" -> VerificationCheckResult.InvalidNumber(message)

                    "blocked_by_geo_permissions" -> VerificationCheckResult.BlockedByGeoPermissions(
                        message
                    )

                    else -> VerificationCheckResult.GeneralError(message)
                }
            }

            is ApiResult.Exception -> VerificationCheckResult.GeneralError(null)
        }
    }
}
