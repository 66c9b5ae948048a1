/*
 * Immutable holder for three consent flags, each false by default, whose toString labels it
 * Consent.
 */
package app.consent3

data class ConsentState2(
    val advertising: Boolean = false,
    val functional: Boolean = false,
    val marketingAndAnalytics: Boolean = false,
) {
    override fun toString(): String =
        "Consent(advertising=$advertising, functional=$functional, marketingAndAnalytics=$marketingAndAnalytics)"
}
