/*
 * PdpEffect holding an age-verification cart status together with the ProductDetail origin it came
 * from.
 */
package app.deleteaccount.state

import ageverification2.CartStatusProvider
import app.navigation2.ProductDetail

internal data class AgeVerificationRequired(
    val result: CartStatusProvider.CartStatus.AgeVerificationRequired,
    val trackingOrigin: ProductDetail
) : PdpEffect
