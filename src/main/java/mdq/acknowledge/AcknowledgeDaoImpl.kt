/*
 * Room DAO for the acknowledgement table, where each call goes through performSuspending on the
 * shared database. Reads run read-only without a transaction, and writes run as non-read-only
 * inside a transaction. The work itself is handed to separate block objects such as
 * DeleteBySkuAction and DeleteEntityAction.
 */
package mdq.acknowledge

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.ui.extensions.AcknowledgeCheckFunction
import home.events.AcknowledgeClearer
import home.events.AcknowledgeSkuLoader

class AcknowledgeDaoImpl(
    private val __db: RoomDatabase,
) : AcknowledgeDao {
    /**
     * Internal rather than private because DeleteEntityAction reaches it through this DAO to
     * perform inserts.
     */
    internal val insertAdapter: EntityInsertAdapter<MdqAcknowledgeEntity> = AcknowledgeEntityInsertAdapter()

    override suspend fun getAll(): List<MdqAcknowledgeEntity> = performSuspending(__db, true, false, AcknowledgeSkuLoader(1))

    override suspend fun deleteAll(): Unit =
        performSuspending(__db, isReadOnly = false, inTransaction = true, block = AcknowledgeClearer(1))

    override suspend fun deleteBySku(sku: String) {
        return performSuspending(__db, isReadOnly = false, inTransaction = true, block = DeleteBySkuAction(sku))
    }

    override suspend fun insert(entity: MdqAcknowledgeEntity) {
        return performSuspending(__db, isReadOnly = false, inTransaction = true, block = DeleteEntityAction(this, entity))
    }

    override suspend fun findBySku(sku: String): MdqAcknowledgeEntity? {
        return performSuspending(__db, true, false, AcknowledgeCheckFunction(sku, 1))
    }

    internal class AcknowledgeEntityInsertAdapter : EntityInsertAdapter<MdqAcknowledgeEntity>() {
        /**
         * Because sku is the primary key, inserting an existing sku replaces that row, so
         * duplicates leave a single row.
         */
        override fun createQuery(): String = "INSERT OR REPLACE INTO `mdq_acknowledge_entity` (`sku`) VALUES (?)"

        override fun bind(
            statement: SQLiteStatement,
            entity: MdqAcknowledgeEntity,
        ) {
            statement.bindText(1, entity.sku)
        }
    }
}
