/*
 * Implements the cart DAO over a Room database by preparing SQLite statements directly. Each
 * method hands a block to performSuspending, which supplies a connection: the two write methods
 * ask for a writable transaction, and the two reads run read-only without one. Rows are written
 * through one insert adapter whose bind order follows its column list. The read methods look up
 * column indices by name and map each result row back to CartDetailsEntity. List fields pass
 * through StringListConverter, and the nullable Boolean is stored as an INTEGER.
 */
package app.cartdetails

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Holds no state besides the database and the insert adapter, so one instance can serve every
 * call. Statements prepared in the read methods are closed in finally blocks before each block
 * returns.
 */
@Suppress("UNCHECKED_CAST")
class CartDetailsDaoImpl(
  private val __db: RoomDatabase
) : CartDetailsDao {
  /**
   * The placeholders follow the column list in order, so each bind index in bind() must match that
   * column's position: 1 is cartId and 11 is timeSlotEnd.
   */
  private val __insertAdapterOfCartDetailsEntity: EntityInsertAdapter<CartDetailsEntity> = object
      : EntityInsertAdapter<CartDetailsEntity>() {
    // INSERT OR REPLACE means a cart whose cartId already exists replaces the old row in full. A
    // field that is null in the new entity becomes NULL rather than keeping its stored value.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `cart_details_entity` (`cartId`,`products`,`deliveryEta`,`fbContent`,`paymentMethod`,`adDecisionIds`,`adGroupIds`,`deliveryType`,`isPlannedDelivery`,`timeSlotStart`,`timeSlotEnd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    // Binds all eleven placeholders. Each nullable field takes the same path: it binds NULL when
    // the value is null and the value otherwise, so no placeholder is left unbound.
    override fun bind(statement: SQLiteStatement, entity: CartDetailsEntity) {
      statement.bindText(1, entity.cartId)
      // The list is joined with commas, so ["a","b"] is stored as "a,b". A null list binds NULL
      // and an empty list binds an empty string, and both read back as an empty list.
      val _tmp: String? = StringListConverter.joinCommaSeparated(entity.products)
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmp)
      }
      val _tmp_1: Int? = entity.deliveryEta
      if (_tmp_1 == null) {
        statement.bindNull(3)
      } else {
        // The Int is widened to Long for bindLong. The read side narrows it back with toInt, which
        // returns the same number for any value written here.
        statement.bindLong(3, _tmp_1.toLong())
      }
      val _tmp_2: String? = entity.fbContent
      if (_tmp_2 == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmp_2)
      }
      val _tmp_3: String? = entity.paymentMethod
      if (_tmp_3 == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp_3)
      }
      // Uses the same comma join as products, so the same null and empty rules apply on read.
      val _tmp_4: String? = StringListConverter.joinCommaSeparated(entity.adDecisionIds)
      if (_tmp_4 == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmp_4)
      }
      // Migration 1 to 2 added this column. Rows from before the migration hold NULL here, which
      // reads back as an empty list.
      val _tmp_5: String? = StringListConverter.joinCommaSeparated(entity.adGroupIds)
      if (_tmp_5 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp_5)
      }
      val _tmp_6: String? = entity.deliveryType
      if (_tmp_6 == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmp_6)
      }
      // true is stored as 1, false as 0, and null as NULL, so the column keeps three distinct
      // states.
      val _tmp_7: Int? = entity.isPlannedDelivery?.let { if (it) 1 else 0 }
      if (_tmp_7 == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmp_7.toLong())
      }
      val _tmp_8: String? = entity.timeSlotStart
      if (_tmp_8 == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmp_8)
      }
      val _tmp_9: String? = entity.timeSlotEnd
      if (_tmp_9 == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmp_9)
      }
    }
  }


  /**
   * The flags are read-only false and in-transaction true, so the insert runs as a write inside a
   * transaction that Room commits when the block returns.
   */
  override suspend fun insertCart(cart: CartDetailsEntity) {
      performSuspending(__db, false, true) { _connection -> __insertAdapterOfCartDetailsEntity.insert(_connection, cart) }
  }

  @Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "USELESS_CAST")
  override suspend fun getCartById(cartId: String): CartDetailsEntity? {
      // The mapping block is built first and only runs once performSuspending hands it a
      // connection at the end of the method.
      val _stmtAndReleaseFunction: (SQLiteConnection) -> CartDetailsEntity? = { _connection ->
          val _sql: String = "SELECT * FROM cart_details_entity WHERE cartId = ?"
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
              var _argIndex: Int = 1
              // SQLite parameters are 1-based, so the single ? in the query takes index 1.
              _stmt.bindText(_argIndex, cartId)
              // Columns are looked up by name, so the column order that SELECT * returns does not
              // matter. getColumnIndexOrThrow throws if a column is missing, for example on a
              // table that lacks adGroupIds.
              val _columnIndexOfCartId: Int = getColumnIndexOrThrow(_stmt, "cartId")
              val _columnIndexOfProducts: Int = getColumnIndexOrThrow(_stmt, "products")
              val _columnIndexOfDeliveryEta: Int = getColumnIndexOrThrow(_stmt, "deliveryEta")
              val _columnIndexOfFbContent: Int = getColumnIndexOrThrow(_stmt, "fbContent")
              val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
              val _columnIndexOfAdDecisionIds: Int = getColumnIndexOrThrow(_stmt, "adDecisionIds")
              val _columnIndexOfAdGroupIds: Int = getColumnIndexOrThrow(_stmt, "adGroupIds")
              val _columnIndexOfDeliveryType: Int = getColumnIndexOrThrow(_stmt, "deliveryType")
              val _columnIndexOfIsPlannedDelivery: Int = getColumnIndexOrThrow(_stmt, "isPlannedDelivery")
              val _columnIndexOfTimeSlotStart: Int = getColumnIndexOrThrow(_stmt, "timeSlotStart")
              val _columnIndexOfTimeSlotEnd: Int = getColumnIndexOrThrow(_stmt, "timeSlotEnd")
              val _result: CartDetailsEntity?
              if (_stmt.step()) {
                  val _tmpCartId: String
                  // No isNull check is made here because the schema declares cartId NOT NULL.
                  _tmpCartId = _stmt.getText(_columnIndexOfCartId)
                  val _tmpProducts: List<String>?
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfProducts)) {
                      _tmp = null
                  } else {
                      _tmp = _stmt.getText(_columnIndexOfProducts)
                  }
                  // splitCommaSeparated turns both NULL and "" into an empty list, so products in
                  // the returned entity is never null. For example, "a,b" becomes ["a","b"].
                  _tmpProducts = StringListConverter.splitCommaSeparated(_tmp)
                  val _tmpDeliveryEta: Int?
                  if (_stmt.isNull(_columnIndexOfDeliveryEta)) {
                      _tmpDeliveryEta = null
                  } else {
                      _tmpDeliveryEta = _stmt.getLong(_columnIndexOfDeliveryEta).toInt()
                  }
                  val _tmpFbContent: String?
                  if (_stmt.isNull(_columnIndexOfFbContent)) {
                      _tmpFbContent = null
                  } else {
                      _tmpFbContent = _stmt.getText(_columnIndexOfFbContent)
                  }
                  val _tmpPaymentMethod: String?
                  if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                      _tmpPaymentMethod = null
                  } else {
                      _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
                  }
                  val _tmpAdDecisionIds: List<String>?
                  val _tmp_1: String?
                  if (_stmt.isNull(_columnIndexOfAdDecisionIds)) {
                      _tmp_1 = null
                  } else {
                      _tmp_1 = _stmt.getText(_columnIndexOfAdDecisionIds)
                  }
                  _tmpAdDecisionIds = StringListConverter.splitCommaSeparated(_tmp_1)
                  val _tmpAdGroupIds: List<String>?
                  val _tmp_2: String?
                  if (_stmt.isNull(_columnIndexOfAdGroupIds)) {
                      _tmp_2 = null
                  } else {
                      _tmp_2 = _stmt.getText(_columnIndexOfAdGroupIds)
                  }
                  _tmpAdGroupIds = StringListConverter.splitCommaSeparated(_tmp_2)
                  val _tmpDeliveryType: String?
                  if (_stmt.isNull(_columnIndexOfDeliveryType)) {
                      _tmpDeliveryType = null
                  } else {
                      _tmpDeliveryType = _stmt.getText(_columnIndexOfDeliveryType)
                  }
                  val _tmpIsPlannedDelivery: Boolean?
                  val _tmp_3: Int?
                  if (_stmt.isNull(_columnIndexOfIsPlannedDelivery)) {
                      _tmp_3 = null
                  } else {
                      _tmp_3 = _stmt.getLong(_columnIndexOfIsPlannedDelivery).toInt()
                  }
                  // Any nonzero integer maps to true and 0 maps to false. NULL stays null, which
                  // mirrors the 1 and 0 that bind() writes.
                  _tmpIsPlannedDelivery = _tmp_3?.let { it != 0 }
                  val _tmpTimeSlotStart: String?
                  if (_stmt.isNull(_columnIndexOfTimeSlotStart)) {
                      _tmpTimeSlotStart = null
                  } else {
                      _tmpTimeSlotStart = _stmt.getText(_columnIndexOfTimeSlotStart)
                  }
                  val _tmpTimeSlotEnd: String?
                  if (_stmt.isNull(_columnIndexOfTimeSlotEnd)) {
                      _tmpTimeSlotEnd = null
                  } else {
                      _tmpTimeSlotEnd = _stmt.getText(_columnIndexOfTimeSlotEnd)
                  }
                  // Named arguments keep each value tied to its property even if the order of the
                  // data class parameters changes.
                  _result = CartDetailsEntity(
                      cartId = _tmpCartId,
                      products = _tmpProducts,
                      deliveryEta = _tmpDeliveryEta,
                      fbContent = _tmpFbContent,
                      paymentMethod = _tmpPaymentMethod,
                      adDecisionIds = _tmpAdDecisionIds,
                      adGroupIds = _tmpAdGroupIds,
                      deliveryType = _tmpDeliveryType,
                      isPlannedDelivery = _tmpIsPlannedDelivery,
                      timeSlotStart = _tmpTimeSlotStart,
                      timeSlotEnd = _tmpTimeSlotEnd
                  )
              } else {
                  _result = null
              }
              _result
          } finally {
              // The finally block closes the statement whether the mapping returns a value or
              // throws.
              _stmt.close()
          }
      }
      // The flags are read-only true and in-transaction false, so the lookup runs on a read
      // connection without a transaction.
      return performSuspending(__db, true, false, _stmtAndReleaseFunction)
  }

  @Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "USELESS_CAST")
  override suspend fun getAllCarts(): List<CartDetailsEntity> {
      // Each row goes through the same column-by-column mapping as getCartById, but inside a loop.
      val _stmtAndReleaseFunction: (SQLiteConnection) -> List<CartDetailsEntity> = { _connection ->
          val _sql: String = "SELECT * FROM cart_details_entity"
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
              val _columnIndexOfCartId: Int = getColumnIndexOrThrow(_stmt, "cartId")
              val _columnIndexOfProducts: Int = getColumnIndexOrThrow(_stmt, "products")
              val _columnIndexOfDeliveryEta: Int = getColumnIndexOrThrow(_stmt, "deliveryEta")
              val _columnIndexOfFbContent: Int = getColumnIndexOrThrow(_stmt, "fbContent")
              val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
              val _columnIndexOfAdDecisionIds: Int = getColumnIndexOrThrow(_stmt, "adDecisionIds")
              val _columnIndexOfAdGroupIds: Int = getColumnIndexOrThrow(_stmt, "adGroupIds")
              val _columnIndexOfDeliveryType: Int = getColumnIndexOrThrow(_stmt, "deliveryType")
              val _columnIndexOfIsPlannedDelivery: Int = getColumnIndexOrThrow(_stmt, "isPlannedDelivery")
              val _columnIndexOfTimeSlotStart: Int = getColumnIndexOrThrow(_stmt, "timeSlotStart")
              val _columnIndexOfTimeSlotEnd: Int = getColumnIndexOrThrow(_stmt, "timeSlotEnd")
              // An empty table gives an empty list, never null.
              val _result: MutableList<CartDetailsEntity> = mutableListOf()
              // The query has no ORDER BY, so rows come back in whatever order SQLite returns
              // them.
              while (_stmt.step()) {
                  val _item: CartDetailsEntity
                  val _tmpCartId: String
                  _tmpCartId = _stmt.getText(_columnIndexOfCartId)
                  val _tmpProducts: List<String>?
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfProducts)) {
                      _tmp = null
                  } else {
                      _tmp = _stmt.getText(_columnIndexOfProducts)
                  }
                  _tmpProducts = StringListConverter.splitCommaSeparated(_tmp)
                  val _tmpDeliveryEta: Int?
                  if (_stmt.isNull(_columnIndexOfDeliveryEta)) {
                      _tmpDeliveryEta = null
                  } else {
                      _tmpDeliveryEta = _stmt.getLong(_columnIndexOfDeliveryEta).toInt()
                  }
                  val _tmpFbContent: String?
                  if (_stmt.isNull(_columnIndexOfFbContent)) {
                      _tmpFbContent = null
                  } else {
                      _tmpFbContent = _stmt.getText(_columnIndexOfFbContent)
                  }
                  val _tmpPaymentMethod: String?
                  if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                      _tmpPaymentMethod = null
                  } else {
                      _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
                  }
                  val _tmpAdDecisionIds: List<String>?
                  val _tmp_1: String?
                  if (_stmt.isNull(_columnIndexOfAdDecisionIds)) {
                      _tmp_1 = null
                  } else {
                      _tmp_1 = _stmt.getText(_columnIndexOfAdDecisionIds)
                  }
                  _tmpAdDecisionIds = StringListConverter.splitCommaSeparated(_tmp_1)
                  val _tmpAdGroupIds: List<String>?
                  val _tmp_2: String?
                  if (_stmt.isNull(_columnIndexOfAdGroupIds)) {
                      _tmp_2 = null
                  } else {
                      _tmp_2 = _stmt.getText(_columnIndexOfAdGroupIds)
                  }
                  _tmpAdGroupIds = StringListConverter.splitCommaSeparated(_tmp_2)
                  val _tmpDeliveryType: String?
                  if (_stmt.isNull(_columnIndexOfDeliveryType)) {
                      _tmpDeliveryType = null
                  } else {
                      _tmpDeliveryType = _stmt.getText(_columnIndexOfDeliveryType)
                  }
                  val _tmpIsPlannedDelivery: Boolean?
                  val _tmp_3: Int?
                  if (_stmt.isNull(_columnIndexOfIsPlannedDelivery)) {
                      _tmp_3 = null
                  } else {
                      _tmp_3 = _stmt.getLong(_columnIndexOfIsPlannedDelivery).toInt()
                  }
                  _tmpIsPlannedDelivery = _tmp_3?.let { it != 0 }
                  val _tmpTimeSlotStart: String?
                  if (_stmt.isNull(_columnIndexOfTimeSlotStart)) {
                      _tmpTimeSlotStart = null
                  } else {
                      _tmpTimeSlotStart = _stmt.getText(_columnIndexOfTimeSlotStart)
                  }
                  val _tmpTimeSlotEnd: String?
                  if (_stmt.isNull(_columnIndexOfTimeSlotEnd)) {
                      _tmpTimeSlotEnd = null
                  } else {
                      _tmpTimeSlotEnd = _stmt.getText(_columnIndexOfTimeSlotEnd)
                  }
                  // The arguments are positional and must follow the order of the
                  // CartDetailsEntity parameters. Several share the type String? or List<String>?,
                  // so reordering the data class would still compile but would put values into the
                  // wrong properties.
                  _item = CartDetailsEntity(_tmpCartId,_tmpProducts,_tmpDeliveryEta,_tmpFbContent,_tmpPaymentMethod,_tmpAdDecisionIds,_tmpAdGroupIds,_tmpDeliveryType,_tmpIsPlannedDelivery,_tmpTimeSlotStart,_tmpTimeSlotEnd)
                  _result.add(_item)
              }
              _result
          } finally {
              _stmt.close()
          }
      }
      return performSuspending(__db, true, false, _stmtAndReleaseFunction)
  }

  override suspend fun clearAll() {
      // Runs CartDetailsClearer(1) as the block, with the same writable, transactional flags as
      // insertCart.
      performSuspending(__db, false, true, CartDetailsClearer(1))
  }
}
