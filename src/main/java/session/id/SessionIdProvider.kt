/*
 * Builds a session id as language code, hyphen and country code. The country comes from the hub
 * detail when one is present and from the device locale otherwise; for example, en with DE gives
 * en-DE.
 */
package session.id

import app.hub.repository.HubClient
import app.locale.DeviceLocale
import app.locale.LanguageResolver

class SessionIdProvider(
    private val hubRepository: HubClient,
    private val languageResolver: LanguageResolver,
    private val deviceLocale: DeviceLocale,
) : SessionIdSource {

    override suspend fun getSessionId(): String {
        val language = languageResolver.resolveLanguage()
        val hubDetail = hubRepository.setEnabled(false).getOrNull()
        return hubDetail?.let {
            "${language.code}-${hubDetail.countryCode}"
        } ?: "${language.code}-${deviceLocale.currentLocale().country}"
    }
}
