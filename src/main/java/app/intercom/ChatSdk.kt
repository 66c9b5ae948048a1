package app.intercom

import com.melvotec.consumer.FlinkApp

/**
 * The chat SDK provides a way to interact with the user's chat service
 * and perform operations such as logging in.
 */
interface ChatSdk {
    /**
     * Initializes the chat SDK.
     */
    fun initialize(app: FlinkApp)

    /**
     * Logs in an unidentified user to the chat service.
     */
    suspend fun loginUnidentifiedUser()

    /**
     * Logs in an identified user to the chat service.
     */
    suspend fun loginIdentifiedUser(
        email: String,
        intercomHash: String?,
    )

    /**
     * Sets the user's intercom hash.
     */
    suspend fun setUserHash(
        hash: String?,
    )
}
