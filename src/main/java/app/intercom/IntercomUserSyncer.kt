/*
 * Signs the current user in to the chat service and pushes their attributes, then opens a chat
 * screen. Both public login paths except the anonymous one go through syncUser, which checks the
 * session, logs out, and looks up a hash and optional conversation id. A found hash leads to an
 * identified login; otherwise it falls back to an anonymous login. updateAttributes collects
 * profile, address, hub, language, session id and topic into one update, and every failure goes
 * through logError.
 */
package app.intercom

import address3.AddressRepository
import app.auth.session.SessionState
import app.hub.repository.HubClient
import app.locale.LanguageResolver
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository
import app.voucher.lookup.VoucherLookup
import auth.SessionChecker
import com.melvotec.consumer.FlinkApp
import com.melvotec.consumer.library.intercomwrapper.IntercomException
import io.intercom.android.sdk.UserAttributes

internal class IntercomUserSyncer(
    private val intercomClientWrapper: IntercomService,
    private val userProfileRepository: UserProfileRepository,
    private val hubRepository: HubClient,
    private val addressRepository: AddressRepository,
    private val localeProvider: LanguageResolver,
    private val authProvider: SessionChecker,
    private val loginService: VoucherLookup,
    private val intercomErrorLogger: OperationErrorListener
) : ChatSdk {

    override fun initialize(app: FlinkApp) = intercomClientWrapper.initialize(app)

    /**
     * Logging out first keeps an earlier identity from carrying over; errors here are not
     * reported, and the attributes are sent with a null topic.
     */
    override suspend fun loginUnidentifiedUser() {
        intercomClientWrapper.logout()
        intercomClientWrapper.loginUnidentifiedUser()
            .onFailure { logError(it, IntercomOperation.LOGIN_UNIDENTIFIED, reportErrors = false) }
        updateAttributes(userId = null, reportErrors = false)
        intercomClientWrapper.presentHome()
    }

    override suspend fun loginIdentifiedUser(userId: String, userHash: String?) =
        syncUser(userId, userHash)

    /**
     * A null userId goes to the lookup.
     */
    override suspend fun setUserHash(userHash: String?) =
        syncUser(userId = null, userHash)

    /**
     * Any throwable other than IntercomException is dropped without being logged.
     */
    private fun logError(
        throwable: Throwable,
        operation: IntercomOperation,
        reportErrors: Boolean
    ) = when (throwable) {
        is IntercomException ->
            intercomErrorLogger.onOperationError(operation, throwable.error, reportErrors)
        else -> {}
    }

    private suspend fun syncUser(userId: String?, userHash: String?) {
        // If the session is not LoggedIn or its id is null or empty, the anonymous flow runs
        // instead and the sync ends.
        val authId = (authProvider.getSessionState() as? SessionState.LoggedIn)
            ?.user?.id?.value
            .also { if (it.isNullOrEmpty()) return loginUnidentifiedUser() }

        intercomClientWrapper.logout()

        val response = loginService.lookupLabel(userId, userHash).getOrNull()
        // A failed lookup and a response without a hash both end here, opening messages rather
        // than home and skipping the attribute update.
        if (response?.hash == null) {
            intercomClientWrapper.loginUnidentifiedUser()
                .onFailure { logError(it, IntercomOperation.LOGIN_UNIDENTIFIED, reportErrors = true) }
            intercomClientWrapper.presentMessages()
            return
        }

        // authId cannot be empty at this point because of the check above, so orEmpty only
        // satisfies the nullable type.
        intercomClientWrapper.loginIdentifiedUser(response.hash, authId.orEmpty())
            .onFailure { logError(it, IntercomOperation.LOGIN_IDENTIFIED, reportErrors = true) }
        updateAttributes(userId, reportErrors = true)

        // Opens the returned conversation if there is one, otherwise the message list.
        response.conversationId
            ?.let { intercomClientWrapper.presentConversation(it) }
            ?: intercomClientWrapper.presentMessages()
    }

    private suspend fun updateAttributes(userId: String?, reportErrors: Boolean) {
        // A failed hub call leaves hub_code null rather than aborting the update.
        val hubCode = hubRepository.setEnabled(enabled = false)
            .getOrNull()?.slug

        // auth_id is read from the session again here because this method also runs on the
        // anonymous path, where no id was checked.
        val attributes = withProfile(UserAttributes.Builder(), userProfileRepository)
            .let { withAddress(it, addressRepository) }
            .withCustomAttribute("hub_code", hubCode)
            .withCustomAttribute("device_language", localeProvider.resolveLanguage().code)
            .withCustomAttribute("auth_id", (authProvider.getSessionState() as? SessionState.LoggedIn)?.user?.id?.value)
            .withCustomAttribute("topic", userId)
            .build()

        intercomClientWrapper.updateUser(attributes)
            .onFailure { logError(it, IntercomOperation.UPDATE_USER, reportErrors) }
    }

}
