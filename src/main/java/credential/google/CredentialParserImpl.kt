/*
 * Rebuilds a GoogleIdTokenCredential from the raw bundle of a Credential, then reduces it to the
 * token plus the given and family names. Any failure while reading the bundle surfaces as
 * GoogleIdTokenParsingException, so callers handle a single exception type.
 */
package credential.google

import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import android.net.Uri
import androidx.credentials.Credential
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

class CredentialParserImpl : CredentialParser {

    @Throws(GoogleIdTokenParsingException::class)
    override fun parse(credential: Credential): GoogleIdTokenCredentialData {
        // The id and ID token keys are required: a missing one makes !! throw, and the catch below
        // wraps that throw; the other fields are passed on even when null.
        val googleIdToken = try {
            val credentialData = credential.data
            GoogleIdTokenCredential(
                id = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")!!,
                idToken = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")!!,
                displayName = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"),
                familyName = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME"),
                givenName = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME"),
                profilePictureUri = if (android.os.Build.VERSION.SDK_INT >= 33) {
                    // The typed getParcelable overload exists from API 33; older releases use the
                    // untyped, deprecated call.
                    credentialData.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    credentialData.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                },
                phoneNumber = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER"),
            )
        } catch (e: Exception) {
            throw GoogleIdTokenParsingException(e)
        }

        // Only three values leave this method, and missing names become empty strings, so
        // firstName and lastName are never null.
        return GoogleIdTokenCredentialData(
            idToken = googleIdToken.idToken,
            firstName = googleIdToken.givenName ?: "",
            lastName = googleIdToken.familyName ?: "",
        )
    }
}
