/*
 * Plain, non-serializable voucher description; every field except id may be null.
 */
package app.cart3

class VoucherDetails(
    val id: String,
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val productSkus: List<String>?,
)
