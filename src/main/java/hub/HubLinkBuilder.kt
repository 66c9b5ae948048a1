/*
 * Joins a resource base URL with the hub session token.
 */
package hub

import app.format.StringResources
import app.hub.repository.HubClient

class HubLinkBuilder(
    private val resources: StringResources,
    private val hubRepository: HubClient,
) {
    fun buildUrl(): String {
        val urlBase = resources.getText(R.string.hub_link_url)
        val hubSessionToken = hubRepository.getSessionToken()
        // With token abc the suffix is #hs=abc; a null token leaves the base URL unchanged.
        val sessionFragment = hubSessionToken?.let { "#hs=$it" }.orEmpty()
        return "$urlBase$sessionFragment"
    }
}
