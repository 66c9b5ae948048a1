/*
 * Keeps two in-memory maps keyed by SKU, one of decision ids and one of ad group ids, each loaded
 * once from its store at construction. Every save writes the whole map back, and clear empties
 * both memory and storage. Lookups return the ids of SKUs present in the cart.
 */
package ads.cache

import ads.AdGroupIdStore
import ads.AdsRepository
import ads.CandidatesDecisionIdStore

class AdTrackingRepository(
    private val candidatesDecisionIdCache: CandidatesDecisionIdStore,
    private val adGroupIdCache: AdGroupIdStore,
) : AdsRepository {

    private val candidatesDecisionIds: LinkedHashMap<String, String> =
        LinkedHashMap(candidatesDecisionIdCache.load())

    private val adGroupIds: LinkedHashMap<String, String> =
        LinkedHashMap(adGroupIdCache.load())

    override fun saveCandidateDecisionId(sku: String, adDecisionId: String) {
        candidatesDecisionIds[sku] = adDecisionId
        candidatesDecisionIdCache.save(candidatesDecisionIds)
    }

    /**
     * Ids come out in map insertion order, not cart order. A SKU listed twice in the cart still
     * yields one id, while two SKUs that share an id yield it twice.
     */
    override fun getCandidatesDecisionIds(skusInCart: List<String>): List<String> {
        return candidatesDecisionIds
            .filter { (sku, _) -> skusInCart.contains(sku) }
            .map { (_, decisionId) -> decisionId }
    }

    override fun saveAdGroupId(sku: String, adGroupId: String) {
        adGroupIds[sku] = adGroupId
        adGroupIdCache.save(adGroupIds)
    }

    override fun getAdGroupIds(skusInCart: List<String>): List<String> {
        return adGroupIds
            .filter { (sku, _) -> skusInCart.contains(sku) }
            .map { (_, adGroupId) -> adGroupId }
    }

    override fun clear() {
        candidatesDecisionIds.clear()
        adGroupIds.clear()
        candidatesDecisionIdCache.flush()
        adGroupIdCache.flush()
    }
}
