/*
 * Suspending source for the account-details row label shown to the user.
 */
package app.account.state

interface AccountDetailsLabelSource {
    suspend fun loadLabel(): String
}
