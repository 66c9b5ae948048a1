package ads

/**
 * The ad ids of the products put into the cart, kept by SKU until the order is placed.
 */
interface AdsRepository {
    fun saveCandidateDecisionId(sku: String, adDecisionId: String)

    fun getCandidatesDecisionIds(skusInCart: List<String>): List<String>

    fun saveAdGroupId(sku: String, adGroupId: String)

    fun getAdGroupIds(skusInCart: List<String>): List<String>

    fun clear()
}
