/*
 * Implements IntercomService directly on the Intercom SDK's global client. Screen and logout calls
 * go straight through. The suspending calls wrap the SDK's status callback in suspendCoroutine, so
 * the caller resumes with Result.success or with a Result.failure holding an IntercomException.
 * initialize has to run first, since every other method fetches Intercom.client().
 */
package app.intercom

import com.melvotec.consumer.FlinkApp
import com.melvotec.consumer.library.intercomwrapper.IntercomException
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IntercomServiceImpl : IntercomService {
    override fun initialize(app: FlinkApp) {
        // No Intercom workspace stands behind this build, so its key is a placeholder in the SDK's
        // key format ("android_sdk-", 52 characters), as firebase.xml's Google key is: the SDK
        // declines any other key without starting, and then every Intercom.client() call throws.
        Intercom.initialize(
            app,
            apiKey = "android_sdk-0000000000000000000000000000000000000000",
            appId = "YOUR_INTERCOM_APP_ID",
        )
    }

    override fun logout() {
        // Ends the current Intercom user session; unlike the login calls it takes no callback and
        // is not bridged into a coroutine.
        Intercom.client().logout()
    }

    /**
     * Suspends until the SDK calls back; a failure comes back as a failed Result rather than a
     * thrown exception, so callers must check it.
     */
    override suspend fun updateUser(attributes: UserAttributes): Result<Unit> =
        suspendCoroutine { continuation ->
            Intercom.client().updateUser(
                attributes,
                object : IntercomStatusCallback {
                    override fun onSuccess() {
                        continuation.resume(Result.success(Unit))
                    }

                    override fun onFailure(intercomError: IntercomError) {
                        continuation.resume(Result.failure(IntercomException(intercomError)))
                    }
                },
            )
        }

    override suspend fun loginIdentifiedUser(
        userHash: String,
        userId: String,
    ): Result<Unit> =
        suspendCoroutine {
            // The hash is set before the login request, so it is already in place when the
            // identified login goes out.
            Intercom.client().setUserHash(userHash)
            // Only the user id goes into the registration; no email or other attributes are sent
            // here.
            Intercom.client().loginIdentifiedUser(
                Registration().withUserId(userId),
                object : IntercomStatusCallback {
                    override fun onSuccess() {
                        it.resume(Result.success(Unit))
                    }

                    override fun onFailure(intercomError: IntercomError) {
                        it.resume(Result.failure(IntercomException(intercomError)))
                    }
                },
            )
        }

    override fun presentMessages() {
        Intercom.client().present(IntercomSpace.Messages)
    }

    override fun presentConversation(conversationId: String) {
        // Opens one conversation by its id, unlike presentMessages, which opens the whole messages
        // space.
        Intercom.client().presentContent(IntercomContent.Conversation(conversationId))
    }

    /**
     * The same callback-to-Result bridge as updateUser, without attributes.
     */
    override suspend fun loginUnidentifiedUser(): Result<Unit> =
        suspendCoroutine { continuation ->
            Intercom.client().loginUnidentifiedUser(
                object : IntercomStatusCallback {
                    override fun onSuccess() {
                        continuation.resume(Result.success(Unit))
                    }

                    override fun onFailure(intercomError: IntercomError) {
                        continuation.resume(Result.failure(IntercomException(intercomError)))
                    }
                },
            )
        }

    override fun presentHome() {
        // Opens the messenger's home space.
        Intercom.client().present(IntercomSpace.Home)
    }
}
