/*
 * Holds the issuer the user has currently selected; null means none yet, and the field can be
 * changed.
 */
package payment.issuers

data class IssuerListInputData(
    var selectedIssuer: IssuerModel? = null
)
