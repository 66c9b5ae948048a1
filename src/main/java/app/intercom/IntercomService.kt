/*
 * Declares the Intercom actions the app uses: start-up, login as an identified or anonymous user,
 * attribute updates, logout and opening messenger screens. The suspending calls report their
 * outcome as a Result.
 */
package app.intercom

import com.melvotec.consumer.FlinkApp
import io.intercom.android.sdk.UserAttributes

interface IntercomService {
    fun initialize(app: FlinkApp)

    fun logout()

    suspend fun updateUser(attributes: UserAttributes): Result<Unit>

    suspend fun loginIdentifiedUser(
        userHash: String,
        userId: String,
    ): Result<Unit>

    fun presentMessages()

    fun presentConversation(conversationId: String)

    suspend fun loginUnidentifiedUser(): Result<Unit>

    fun presentHome()
}
