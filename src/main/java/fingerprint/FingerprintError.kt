/*
 * Carries an SDK error description, which may be null.
 */
package fingerprint

data class FingerprintError(val description: String?)
