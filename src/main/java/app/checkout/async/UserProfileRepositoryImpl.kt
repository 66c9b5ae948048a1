/*
 * Serves the signed-in user's profile and verification flags, turning CustomerRemoteSource
 * ApiResult values into Kotlin Result values. Every public method except clearCache first reads
 * the SessionChecker state and fails with IllegalStateException when the session is logged out.
 * One in-memory profile is cached together with the user id it was requested for. getProfile reads
 * that cache, while network fetches and successful name or phone updates write it.
 */
package app.checkout.async

import api.ApiResult
import app.auth.session.SessionState
import app.customer.CustomerRemoteSource
import app.customer.FetchVerificationStatusCall
import app.customer.updateName
import app.customer.updatePhone
import auth.SessionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.melvotec.consumer.repository.userprofile.pub.BadRequestException
import com.melvotec.consumer.repository.userprofile.pub.PhoneNumberConflictException
import com.melvotec.consumer.repository.userprofile.pub.UserProfile
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository

internal class UserProfileRepositoryImpl(
  private val sessionManager: SessionChecker,
  private val userProfileApi: CustomerRemoteSource,
) : UserProfileRepository {

  /**
   * Holds the last profile kept for cachedUserId; null means the next getProfile goes to the
   * network.
   */
  private var cachedProfile: UserProfile? = null
  private var cachedUserId: String? = null

  /**
   * Only the profile is dropped and cachedUserId stays, so the next getProfile for the same user
   * refetches and may cache again.
   */
  override fun clearCache() {
    cachedProfile = null
  }

  override suspend fun getProfile(shouldCache: Boolean): Result<UserProfile> {
    val userId = when (val sessionState = sessionManager.getSessionState()) {
      is SessionState.LoggedOut -> {
        // A logged-out session also wipes the cached profile, so the failure leaves no profile
        // behind for a later caller.
        cachedProfile = null
        return Result.failure(IllegalStateException("logged-out"))
      }
      is SessionState.LoggedIn -> sessionState.user.id.value
    }

    // The cached profile is reused only if it belongs to the current user
    if (cachedUserId == userId && cachedProfile != null) return Result.success(cachedProfile!!)

    // Example: a profile cached for user "A" is requested while "B" is logged in, so the ids
    // differ. The old profile is dropped, "B" is recorded and a network fetch follows.
    cachedProfile = null
    cachedUserId = userId
    return fetchProfileFromNetwork(shouldCache)
  }

  /**
   * Answers from the session's user object alone, with no network call.
   */
  override fun getEmailVerification(): Result<Boolean> {
    return when (val sessionState = sessionManager.getSessionState()) {
      is SessionState.LoggedOut -> {
        Result.failure(IllegalStateException("User has to be logged in to check email verification"))
      }
      is SessionState.LoggedIn -> {
        Result.success(sessionState.user.isEmailVerified)
      }
    }
  }

  override suspend fun getPhoneVerification(): Result<Boolean> {
    val loggedInSessionState = sessionManager.getSessionState()
    if (loggedInSessionState is SessionState.LoggedOut) {
      return Result.failure(IllegalStateException("User has to be logged in to check phone verification"))
    }

    // The verification call runs on the IO dispatcher. A server error keeps only its message,
    // while a thrown exception is passed through unchanged.
    return when (
      val result = withContext(Dispatchers.IO) { FetchVerificationStatusCall(userProfileApi)() }
      ) {
      is ApiResult.Success -> Result.success(result.value)
      is ApiResult.Error -> Result.failure(IllegalStateException(result.error.message))
      is ApiResult.Exception -> Result.failure(result.exception)
    }
  }

  override suspend fun updateName(firstName: String, lastName: String): Result<Unit> {
    val loggedInSessionState = sessionManager.getSessionState()
    if (loggedInSessionState is SessionState.LoggedOut) {
      return Result.failure(IllegalStateException("user is supposed to be logged in to update name"))
    }

    return when (
      val result = withContext(Dispatchers.IO) { userProfileApi.updateName(firstName, lastName) }
      ) {
      is ApiResult.Success -> {
        // Refresh cache with the updated profile data
        cachedProfile = UserProfileMapper.toUserProfile(result.value)
        Result.success(Unit)
      }
      is ApiResult.Error -> Result.failure(IllegalStateException(result.error.message))
      is ApiResult.Exception -> Result.failure(result.exception)
    }
  }

  /**
   * Only the session check happens here; the request and its error mapping live in
   * sendPhoneNumberUpdate.
   */
  override suspend fun updatePhoneNumber(
    countryCallingCode: String,
    phoneNumber: String,
    otpCode: String,
    whatsappUpdateConsent: Boolean?
  ): Result<Unit> {
    val loggedInSessionState = sessionManager.getSessionState()
    if (loggedInSessionState is SessionState.LoggedOut) {
      return Result.failure(IllegalStateException("user is supposed to be logged in to update phone number"))
    }

    return sendPhoneNumberUpdate(otpCode, countryCallingCode, phoneNumber, whatsappUpdateConsent)
  }

  /**
   * Any failure clears the cached profile, while a success is cached only when the caller asked
   * for it. cachedUserId is left as getProfile set it.
   */
  private suspend fun fetchProfileFromNetwork(shouldCache: Boolean): Result<UserProfile> {
    return when (val result = userProfileApi.fetchCustomer()) {
      is ApiResult.Success -> {
        val profile = UserProfileMapper.toUserProfile(result.value)
        if (shouldCache) cachedProfile = profile
        Result.success(profile)
      }
      is ApiResult.Error -> {
        cachedProfile = null
        Result.failure(IllegalStateException(result.error.message))
      }
      is ApiResult.Exception -> {
        cachedProfile = null
        Result.failure(result.exception)
      }
    }
  }

  private suspend fun sendPhoneNumberUpdate(
    otpCode: String,
    countryCallingCode: String,
    phoneNumber: String,
    whatsappUpdateConsent: Boolean?
  ): Result<Unit> {
    return when (
      val result = withContext(Dispatchers.IO) {
        userProfileApi.updatePhone(countryCallingCode, phoneNumber, otpCode, whatsappUpdateConsent)
      }
      ) {
      is ApiResult.Success -> {
        // A successful update replaces the cached profile with the customer data the server
        // returns, so getProfile for the same user can return it without a fetch.
        cachedProfile = UserProfileMapper.toUserProfile(result.value)
        Result.success(Unit)
      }
      is ApiResult.Error -> {
        // Two known error codes map to typed exceptions that callers can tell apart. Any other
        // code becomes an IllegalStateException carrying the server message.
        when (result.error.code) {
          "phone_number_conflict" -> Result.failure(PhoneNumberConflictException())
          "bad_request" -> Result.failure(BadRequestException())
          else -> Result.failure(IllegalStateException(result.error.message))
        }
      }
      is ApiResult.Exception -> Result.failure(result.exception)
    }
  }
}
