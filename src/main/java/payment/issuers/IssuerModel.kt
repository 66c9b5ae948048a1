/*
 * Describes one issuer by its id, its display name and the environment it belongs to.
 */
package payment.issuers

import core.Environment2

data class IssuerModel(
    val id: String,
    val name: String,
    val environment: Environment2
)
