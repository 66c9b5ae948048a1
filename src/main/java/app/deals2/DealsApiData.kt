/*
 * Holds the vouchers and collections from one deals fetch, as DealsMapper builds them.
 */
package app.deals2

import app.vouchers.VoucherData
import com.melvotec.consumer.api.internal.models.home.CollectionDto

data class DealsApiData(
  val vouchers: ArrayList<VoucherData>,
  val collections: List<CollectionDto>,
)
