package credential.google

import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import credential.core.CredentialData

interface CredentialParser {
    /**
     * Callers must handle this exception; malformed credential data surfaces as it.
     */
    @Throws(GoogleIdTokenParsingException::class)
    fun parse(credential: CredentialData): GoogleIdTokenCredentialData
}
