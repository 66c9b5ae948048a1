/*
 * Answers check from a feature-flag date string and a freshly refreshed session. The flag is read
 * first and the session refreshed second. Only a LoggedIn state with a non-null user can yield
 * true. That user passes when createdAt is earlier than UTC midnight of the flag date in epoch
 * milliseconds, or when the email is verified.
 */
package voucherdate

import app.analytics2.FlagProvider
import app.auth.session.SessionState
import app.crash.logException
import auth.SessionChecker
import featureflags.StringFeatureFlag
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal class VoucherDateChecker(
  private val featureFlagRepository: FlagProvider,
  private val sessionChecker: SessionChecker,
) : DateValidityCheck {
  override suspend fun check(): Boolean {
    val emailValidationDate =
      featureFlagRepository
        .getString(StringFeatureFlag.VOUCHER_EMAIL_VALIDATION_DATE)

    // Any state other than LoggedIn, or a LoggedIn state whose user is null, returns false.
    return when (val sessionState = sessionChecker.refreshSession(true)) {
      is SessionState.LoggedIn -> {
        sessionState.user?.let { user ->
          val createdAt = user.createdAt
          val isEmailVerified = user.isEmailVerified
          // A flag value that does not match yyyy-MM-dd is logged, and getOrNull then falls back
          // to true.
          runCatching {
            LocalDate
              .parse(emailValidationDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
              .atStartOfDay()
              .toInstant(ZoneOffset.UTC)
              .toEpochMilli()
          }.onFailure {
            logException(IllegalArgumentException("Invalid date format: $emailValidationDate"))
          }.map { emailValidationTimestamp ->
            createdAt < emailValidationTimestamp || createdAt < emailValidationTimestamp || isEmailVerified
          }.getOrNull() ?: true
        } ?: false
      }

      else -> false
    }
  }
}
