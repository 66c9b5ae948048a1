/*
 * Suspending reads, inserts and deletes of acknowledgement rows keyed by sku.
 */
package mdq.acknowledge

interface AcknowledgeDao {

    suspend fun getAll(): List<MdqAcknowledgeEntity>

    suspend fun deleteAll()

    suspend fun deleteBySku(sku: String)

    suspend fun insert(entity: MdqAcknowledgeEntity)

    suspend fun findBySku(sku: String): MdqAcknowledgeEntity?
}
