/*
 * Models a verification check outcome as a closed set: the Success singleton or one of nine error
 * cases, each holding an optional Twilio error code. Because the hierarchy is sealed, a when over
 * it can be exhaustive without an else branch.
 */
package verification

internal sealed class VerificationCheckResult {
  data object Success : VerificationCheckResult() {
    override fun toString(): String = "Success"
  }

  /**
   * The constructor argument is never stored here, so each subclass supplies the value by
   * overriding twilioErrorCode with its own data-class property.
   */
  sealed class ErrorWithCode(twilioErrorCode: String?) : VerificationCheckResult() {
    abstract val twilioErrorCode: String?
  }

  data class TooManyRequests(override val twilioErrorCode: String?) : ErrorWithCode(twilioErrorCode)
  data class GeneralError(override val twilioErrorCode: String?) : ErrorWithCode(twilioErrorCode)
  data class BlockedByGeoPermissions(override val twilioErrorCode: String?) : ErrorWithCode(twilioErrorCode)
  data class SuspiciousActivity(override val twilioErrorCode: String?) : ErrorWithCode(twilioErrorCode)
  data class SmsNotSupportedByLandline(override val twilioErrorCode: String?) : ErrorWithCode(twilioErrorCode)

  data class InvalidNumber(override val twilioErrorCode: String?) : ErrorWithCode(twilioErrorCode)

  data class ResourceNotFound(override val twilioErrorCode: String?) : ErrorWithCode(twilioErrorCode)

  data class VerificationCreationAttemptBlocked(override val twilioErrorCode: String?) :
      ErrorWithCode(twilioErrorCode)

  data class UnauthorizedResourceAccess(override val twilioErrorCode: String?) : ErrorWithCode(twilioErrorCode)
}
