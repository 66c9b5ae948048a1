package app.recommendations

/**
 * recommendations is declared as ArrayList, so holders can change its contents.
 */
data class OosRecommendations(
    val title: String,
    val description: String,
    val oosProduct: OosProduct,
    val recommendations: ArrayList<Product>,
)
