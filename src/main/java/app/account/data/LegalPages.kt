package app.account.data

import app.billing.BillingRepository
import app.debug.DebugSettings

/**
 * The feedback form and the legal pages, served by the backend the app talks to.
 */
class LegalPages(private val settings: DebugSettings) : AccountRepository, BillingRepository {
    override suspend fun buildPreorderRedirectUrl(): String = settings.getBaseUrl() + "pages/feedback"

    override suspend fun legalNoticeRedirectUrl(): String = settings.getBaseUrl() + "pages/imprint"

    override suspend fun privacyRedirectUrl(): String = settings.getBaseUrl() + "pages/privacy"

    override suspend fun termsOfUseRedirectUrl(): String = settings.getBaseUrl() + "pages/terms"
}
