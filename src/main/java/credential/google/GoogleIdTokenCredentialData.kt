/*
 * Holds the ID token and name fields read from a Google credential.
 */
package credential.google

data class GoogleIdTokenCredentialData(
    val idToken: String,
    val firstName: String,
    val lastName: String
)
