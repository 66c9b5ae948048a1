package app.billing

/**
 * The legal pages' addresses the account screen opens.
 */
interface BillingRepository {
    suspend fun legalNoticeRedirectUrl(): String
    suspend fun privacyRedirectUrl(): String
    suspend fun termsOfUseRedirectUrl(): String
}
