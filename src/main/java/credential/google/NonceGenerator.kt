/*
 * Callable that supplies a nonce string for credential requests.
 */
package credential.google

interface NonceGenerator {
    operator fun invoke(): String
}
