package checkout.paybybank

import payment.issuers.IssuerModel

/**
 * Mutable holder for a chosen issuer, kept both as an id and as a model; both start null.
 */
class IssuerSelection {
    var issuerId: String? = null
    var issuer: IssuerModel? = null
}
