/*
 * Implements FavoritesDao against a RoomDatabase by running each operation inside
 * performSuspending, which passes a connection to a block. Reads are requested read-only without a
 * transaction, and writes as a non-read-only transaction. Writes go through an insert adapter or
 * DeleteByProductIdAction. Reads prepare SQL, bind productId, step through the rows and rebuild
 * FavoriteEntity objects, closing the statement in finally.
 */
package favorites

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
internal class FavoritesDaoImpl(
    private val __db: RoomDatabase
) : FavoritesDao {
    /**
     * Binds productSku to the first placeholder and stores needsSkuMigration as 1 or 0, because
     * SQLite has no boolean type; INSERT OR REPLACE matches the DAO's REPLACE conflict strategy.
     */
    private val __insertAdapterOfFavoriteEntity: EntityInsertAdapter<FavoriteEntity> = object : EntityInsertAdapter<FavoriteEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `favorite_entity` (`productId`,`needsSkuMigration`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
            statement.bindText(1, entity.productSku)
            val _tmp = if (entity.needsSkuMigration) 1L else 0L
            statement.bindLong(2, _tmp)
        }
    }

    public override suspend fun insert(entity: FavoriteEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfFavoriteEntity.insert(_connection, entity)
    }

    /**
     * Delegates to DeleteByProductIdAction, which prepares, binds and closes its own statement.
     */
    public override suspend fun deleteByProductId(productId: String): Unit = performSuspending(__db, false, true) { _connection ->
        val _action = DeleteByProductIdAction(productId)
        _action.invoke(_connection)
    }

    public override suspend fun getByProductId(productId: String): FavoriteEntity? = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM favorite_entity WHERE productId = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, productId)
            // Column positions are looked up by name once, before stepping; a missing column
            // throws instead of reading the wrong field.
            val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
            val _columnIndexOfNeedsSkuMigration: Int = getColumnIndexOrThrow(_stmt, "needsSkuMigration")
            val _result: FavoriteEntity?
            if (_stmt.step()) {
                val _tmpProductSku: String
                _tmpProductSku = _stmt.getText(_columnIndexOfProductId)
                val _tmpNeedsSkuMigration: Boolean
                val _tmp: Int
                // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false.
                _tmp = _stmt.getLong(_columnIndexOfNeedsSkuMigration).toInt()
                _tmpNeedsSkuMigration = _tmp != 0
                _result = FavoriteEntity(_tmpProductSku, _tmpNeedsSkuMigration)
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun getAll(): List<FavoriteEntity> = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM favorite_entity"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
            val _columnIndexOfNeedsSkuMigration: Int = getColumnIndexOrThrow(_stmt, "needsSkuMigration")
            val _result: MutableList<FavoriteEntity> = mutableListOf()
            // Each step moves to the next row until none remain; an empty table returns an empty
            // list.
            while (_stmt.step()) {
                val _item: FavoriteEntity
                val _tmpProductSku: String
                _tmpProductSku = _stmt.getText(_columnIndexOfProductId)
                val _tmpNeedsSkuMigration: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfNeedsSkuMigration).toInt()
                _tmpNeedsSkuMigration = _tmp != 0
                _item = FavoriteEntity(_tmpProductSku, _tmpNeedsSkuMigration)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
}
