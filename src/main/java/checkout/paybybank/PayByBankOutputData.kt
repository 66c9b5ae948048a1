/*
 * Output holding the issuer list and an optional selected issuer.
 */
package checkout.paybybank

import checkout.output.PaymentOutput
import payment.issuers.IssuerModel

data class PayByBankOutputData(
    val selectedIssuer: IssuerModel?,
    val issuers: ArrayList<IssuerModel>,
) : PaymentOutput {
    /**
     * Set at construction, so copy() recomputes it.
     */
    val hasSelectedIssuer: Boolean = selectedIssuer != null
}
