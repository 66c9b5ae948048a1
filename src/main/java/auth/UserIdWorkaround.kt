package auth

import authapi.AuthApi
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import app.auth.getAuth
import app.crash.logException
import com.google.firebase.auth.GetTokenResult
import kotlinx.coroutines.tasks.await

class UserIdWorkaround(
  private val authApi: AuthApi
) {
  /**
   * Returns null when there is no session; otherwise it falls back to the session id whenever the
   * claim is unusable.
   */
  suspend fun getUserId(): String? {
    var userId = authApi.currentSession()?.id?.value ?: return null

    if (userId.contains("@")) {
      // The session holds an e-mail address; try to read the user id from the token claims instead
      val tokenId = runCatching {
        val firebaseAuth = getAuth()
        // This return leaves only the runCatching block, so the claim reads as null.
        val firebaseUser = firebaseAuth.currentUser ?: return@runCatching null
        val getTokenTask: Task<GetTokenResult> = FirebaseAuth.getInstance(firebaseUser.getFirebaseApp()).c(firebaseUser, true)
        val tokenResult: GetTokenResult? = getTokenTask.await()
        tokenResult?.claims?.get("user_id")
      }.getOrNull()

      if (tokenId == null) {
        logException(UserIdNotWorkingNullException("UserIdWorkaroundNotWorkingNull"))
        return userId
      }
      if (tokenId.toString().contains("@")) {
        logException(UserIdNotWorkingEmailException("UserIdWorkaroundNotWorkingEmail"))
        return userId
      }
      // Success is reported too, so all three outcomes can be counted.
      logException(UserIdWorkingException("UserIdWorkaroundWorking"))
      return tokenId.toString()
    }
    return userId
  }
}
