/*
 * Immutable result carrying the chosen issuer. hasSelection is computed once, when the object is
 * built.
 */
package payment.issuers

import component.PaymentOutput

data class IssuerListOutputData(
    val selectedIssuer: IssuerModel?
) : PaymentOutput {
    val hasSelection = selectedIssuer != null
}
