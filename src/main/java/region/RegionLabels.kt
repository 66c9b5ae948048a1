/*
 * Chooses region-specific text from string resources. resolveRegion reads a country code from the
 * hub client and maps it to a Region. Each label getter then switches on that Region to pick the
 * _de or _nl resource. No region is cached, so every getter call asks the hub again. The privacy
 * URL is the one text that does not depend on region.
 */
package region

import app.format.StringResources
import app.hub.repository.HubClient

class RegionLabels(
    private val resources: StringResources,
    private val hubRepository: HubClient,
) {
    suspend fun resolveRegion(): Region {
        val hub = hubRepository.setEnabled(false)
        // A null result from getOrNull or a null countryCode defaults to "DE". Because the code is
        // uppercased first, "nl" matches "NL".
        val country = (hub.getOrNull()?.countryCode ?: "DE").uppercase()
        // Unknown country codes fall back to Germany.
        return when (country) {
            "DE" -> Region.Germany
            "NL" -> Region.Netherlands
            else -> Region.Germany
        }
    }

    /**
     * For example, a hub code of "nl" gives Region.Netherlands and so qol_title_nl.
     */
    suspend fun getTitle(): String = when (resolveRegion()) {
        Region.Germany -> resources.getText(R.string.qol_title_de)
        Region.Netherlands -> resources.getText(R.string.qol_title_nl)
    }

    suspend fun getSubtitle(): String = when (resolveRegion()) {
        Region.Germany -> resources.getText(R.string.qol_subtitle_de)
        Region.Netherlands -> resources.getText(R.string.qol_subtitle_nl)
    }

    suspend fun getFooter(): String = when (resolveRegion()) {
        Region.Germany -> resources.getText(R.string.qol_footer_de)
        Region.Netherlands -> resources.getText(R.string.qol_footer_nl)
    }

    suspend fun getButtonLabel(): String = when (resolveRegion()) {
        Region.Germany -> resources.getText(R.string.qol_button_de)
        Region.Netherlands -> resources.getText(R.string.qol_button_nl)
    }

    /** The privacy policy page the consent screens link to. */
    suspend fun getPrivacyUrl(): String = resources.getText(R.string.url_privacy)

    suspend fun getHint(): String = when (resolveRegion()) {
        Region.Germany -> resources.getText(R.string.qol_hint_de)
        Region.Netherlands -> resources.getText(R.string.qol_hint_nl)
    }
}
