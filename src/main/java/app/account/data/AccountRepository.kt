package app.account.data

/**
 * The account's web links the account screen opens.
 */
interface AccountRepository {
    /** The feedback form's address. */
    suspend fun buildPreorderRedirectUrl(): String
}
