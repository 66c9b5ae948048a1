/*
 * Draws 32 bytes from a new SecureRandom and encodes them as URL-safe Base64 text.
 */
package credential.google

import android.util.Base64
import java.security.SecureRandom

class NonceGeneratorImpl : NonceGenerator {
    override operator fun invoke(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE)
    }
}
