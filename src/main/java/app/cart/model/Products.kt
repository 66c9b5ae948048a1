package app.cart.model

val Product.effectivePrice: Price
    get() {
        val originalPrice = price
        return when {
            // The duplicated remainder from splitByQuantity is charged the discount's original
            // amount, since only the first mdq units get the discount.
            isDuplicatedMdqProduct == true && originalPrice.discount != null -> originalPrice.copy(amount = originalPrice.discount.originalAmount)
            else -> originalPrice
        }
    }

// Splits a product whose count exceeds the discount's max quantity into a discounted part and a duplicated remainder.
fun List<Product>.splitByQuantity(): List<Product> {
    return map { product ->
        val mdq = product.price.discount?.maxDiscountQuantity?.toInt()
        when {
            // For count 5 and mdq 3, this gives a full-price copy of 2 first, then a discounted
            // copy of 3.
            mdq != null && product.count > mdq -> {
                listOf(
                    product.copy(count = product.count - mdq, isDuplicatedMdqProduct = true),
                    product.copy(count = mdq.toLong(), isDuplicatedMdqProduct = false),
                )
            }
            else -> listOf(product)
        }
    }.flatten()
}
