/*
 * Bundles a SKU with its age restriction, a new count and tracking origin.
 */
package ageverification

import app.navigation2.ProductDetail
import restriction.AgeVerificationRestriction

internal data class AgeVerificationState(
  val sku: String,
  val ageRestriction: AgeVerificationRestriction,
  val newCount: Long,
  val trackingOrigin: ProductDetail,
)
