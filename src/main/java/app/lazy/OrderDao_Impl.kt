/*
 * Implements OrderDao against a RoomDatabase by binding OrderEntity fields to prepared SQLite
 * statements and reading rows back into OrderEntity objects. Two adapters built once in init hold
 * the insert-or-replace SQL and the update SQL. The write methods run those adapters through
 * performSuspending as writes inside a transaction. The read methods prepare their own SELECT,
 * resolve column indexes by name, map each row and close the statement in finally. The productSkus
 * list crosses the column boundary as JSON text through the shared Converters instance, so reads
 * and writes depend on the same adapter.
 */
package app.lazy

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantSuppression")
internal class OrderDao_Impl(
  __db: RoomDatabase,
) : OrderDao {
  private val __db: RoomDatabase

  /**
   * Single Converters instance shared by both adapters and both readers; its product SKU adapter
   * turns the List<String> into JSON text and back.
   */
  private val __converters: Converters = Converters()

  private val __insertAdapterOfOrderEntity: EntityInsertAdapter<OrderEntity>

  private val __updateAdapterOfOrderEntity: EntityDeleteOrUpdateAdapter<OrderEntity>
  init {
    this.__db = __db
    // Placeholders 1 to 5 follow the column order in the INSERT text. A row whose id already
    // exists is deleted and replaced, so every stored value comes from the entity passed in.
    this.__insertAdapterOfOrderEntity = object : EntityInsertAdapter<OrderEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `order_entity` (`id`,`number`,`timestamp`,`state`,`productSkus`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OrderEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.number)
        statement.bindText(3, entity.timestamp)
        statement.bindLong(4, entity.state.toLong())
        val _tmp: String = __converters.getProductSkusAdapter().value.toJson(entity.productSkus)
        statement.bindText(5, _tmp)
      }
    }
    // UPDATE OR ABORT rewrites every column, including id, and matches the row through the sixth
    // placeholder, so id is bound twice. When no row has that id, nothing changes and no error is
    // raised.
    this.__updateAdapterOfOrderEntity = object : EntityDeleteOrUpdateAdapter<OrderEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `order_entity` SET `id` = ?,`number` = ?,`timestamp` = ?,`state` = ?,`productSkus` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OrderEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.number)
        statement.bindText(3, entity.timestamp)
        statement.bindLong(4, entity.state.toLong())
        val _tmp: String = __converters.getProductSkusAdapter().value.toJson(entity.productSkus)
        statement.bindText(5, _tmp)
        // Binds the WHERE id from the same entity as the SET id, so an update never changes a
        // row's key.
        statement.bindText(6, entity.id)
      }
    }
  }

  /**
   * The flags mark the call as a write that runs inside a transaction, so the single statement
   * commits or rolls back as a unit.
   */
  public override suspend fun insertOrReplace(order: OrderEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfOrderEntity.insert(_connection, order)
  }

  public override suspend fun update(order: OrderEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfOrderEntity.handle(_connection, order)
  }

  public override suspend fun getById(orderId: String): OrderEntity? {
    val _sql: String = "SELECT * FROM order_entity WHERE id = ?"
    // Read-only access without a transaction. The statement is closed in finally whether the
    // mapping succeeds or throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orderId)
        // Column indexes are looked up by name before stepping, so a missing column throws rather
        // than reading the wrong position.
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrderNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfOrderTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfProductSkus: Int = getColumnIndexOrThrow(_stmt, "productSkus")
        val _result: OrderEntity?
        if (_stmt.step()) {
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpOrderNumber: String
          _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          val _tmpOrderTimestamp: String
          _tmpOrderTimestamp = _stmt.getText(_columnIndexOfOrderTimestamp)
          val _tmpState: Int
          _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          val _tmpProductSkus: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfProductSkus)
          // A null or empty text column gives an empty list without calling the JSON adapter, and
          // JSON that parses to null also falls back to an empty list. For example, a stored empty
          // string becomes emptyList().
          _tmpProductSkus =
              if (_tmp == null || _tmp.isEmpty()) {
                emptyList()
              } else {
                __converters.getProductSkusAdapter().value.fromJson(_tmp) ?: emptyList()
              }
          _result = OrderEntity(_tmpOrderId,_tmpOrderNumber,_tmpOrderTimestamp,_tmpState,_tmpProductSkus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<OrderEntity> {
    val _sql: String = "SELECT * FROM order_entity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrderNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfOrderTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfProductSkus: Int = getColumnIndexOrThrow(_stmt, "productSkus")
        val _result: MutableList<OrderEntity> = mutableListOf()
        // Steps until the cursor is exhausted, building one OrderEntity per row in the order
        // SQLite returns them. An empty table yields an empty list.
        while (_stmt.step()) {
          val _item: OrderEntity
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpOrderNumber: String
          _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          val _tmpOrderTimestamp: String
          _tmpOrderTimestamp = _stmt.getText(_columnIndexOfOrderTimestamp)
          val _tmpState: Int
          _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          val _tmpProductSkus: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfProductSkus)
          _tmpProductSkus =
              if (_tmp == null || _tmp.isEmpty()) {
                emptyList()
              } else {
                __converters.getProductSkusAdapter().value.fromJson(_tmp) ?: emptyList()
              }
          _item = OrderEntity(_tmpOrderId,_tmpOrderNumber,_tmpOrderTimestamp,_tmpState,_tmpProductSkus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
