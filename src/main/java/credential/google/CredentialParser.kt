/*
 * Contract for turning a Credential Manager credential into the app's Google ID token data.
 */
package credential.google

import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import androidx.credentials.Credential

interface CredentialParser {
    @Throws(GoogleIdTokenParsingException::class)
    fun parse(credential: Credential): GoogleIdTokenCredentialData
}
