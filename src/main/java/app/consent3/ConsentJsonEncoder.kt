/*
 * Contract for encoding either a given consent, or the current one through invoke(), into an
 * untyped value.
 */
package app.consent3

interface ConsentJsonEncoder {
    fun encodeConsent(consent: ConsentState2?): Any?
    operator fun invoke(): Any?
}
