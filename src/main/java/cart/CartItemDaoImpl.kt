/*
 * Room-backed implementation of CartItemDao. Each method runs its SQL on a connection through
 * performSuspending, with reads marked read-only and writes run in a transaction. Inserts go
 * through a private adapter that binds the entity's SKU and count. The query and the deletes
 * prepare their statements directly and close them in finally, even when a step throws.
 */
package cart

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow

class CartItemDaoImpl(private val database: RoomDatabase) : CartItemDao {

    private val insertionAdapter = CartItemInsertionAdapter()

    override suspend fun insert(entity: CartItemEntity): Unit = performSuspending(
        database,
        false,
        true,
    ) { connection ->
        insertionAdapter.insert(connection, entity)
    }

    override suspend fun selectAll(): List<CartItemEntity> =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM cart_item_entity")
            try {
                // Column indexes are looked up by name once, and a missing column throws before
                // any row is read.
                val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfCount = getColumnIndexOrThrow(statement, "count")
                val result = ArrayList<CartItemEntity>()
                while (statement.step()) {
                    result.add(
                        CartItemEntity(
                            productSku = statement.getText(_columnIndexOfId),
                            count = statement.getLong(_columnIndexOfCount),
                        )
                    )
                }
                // An empty table yields an empty list.
                result
            } finally {
                statement.close()
            }
        }

    override suspend fun deleteAll(): Unit = performSuspending(database, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM cart_item_entity")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Deleting a SKU that isn't stored changes no rows and raises no error.
     */
    override suspend fun deleteById(productSku: String): Unit = performSuspending(database, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM cart_item_entity where id = ?")
        try {
            var _argIndex = 1
            statement.bindText(_argIndex, productSku)
            statement.step()
        } finally {
            statement.close()
        }
    }

    private class CartItemInsertionAdapter : EntityInsertAdapter<CartItemEntity>() {
        /**
         * INSERT OR REPLACE means a second insert for the same SKU overwrites its count instead of
         * failing on the primary key.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cart_item_entity` (`id`,`count`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: CartItemEntity) {
            // Parameter indexes are 1-based and follow the id, count order of the query.
            statement.bindText(1, entity.productSku)
            statement.bindLong(2, entity.count)
        }
    }
}
