package app.cartdetails

import D4.b_2
import D4.d_2
import O.y0_2
import t4.f_2
import t4.y_2
import z4.c_2
import z4.k_2

@Suppress("UNCHECKED_CAST")
class CartDetailsDaoImpl(
  private val __db: y_2
) : CartDetailsDao {
  /**
   * The placeholders follow the column list in order, so each bind index in a() must match that
   * column's position: 1 is cartId and 11 is timeSlotEnd.
   */
  private val __insertAdapterOfCartDetailsEntity: f_2<CartDetailsEntity> = object
      : f_2<CartDetailsEntity>() {
    // cartId is the primary key, so with INSERT OR REPLACE a second insert for the same cartId
    // replaces the whole row. Null fields in the new entity then overwrite the stored values.
    override fun b(): String =
        "INSERT OR REPLACE INTO `cart_details_entity` (`cartId`,`products`,`deliveryEta`,`fbContent`,`paymentMethod`,`adDecisionIds`,`adGroupIds`,`deliveryType`,`isPlannedDelivery`,`timeSlotStart`,`timeSlotEnd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    override fun a(statement: d_2, entity: CartDetailsEntity) {
      // cartId is non-null in the entity and NOT NULL in the table, so it has no null branch.
      statement.u(1, entity.cartId)
      // A null list gives null here and an empty list gives "". Both read back as an empty list,
      // so a null list does not survive a round trip.
      val _tmp: String? = StringListConverter.joinCommaSeparated(entity.products)
      if (_tmp == null) {
        statement.i(2)
      } else {
        statement.u(2, _tmp)
      }
      val _tmp_1: Int? = entity.deliveryEta
      if (_tmp_1 == null) {
        statement.i(3)
      } else {
        // The Int is widened to Long here, and the read methods narrow it back with toInt().
        statement.d(3, _tmp_1.toLong())
      }
      val _tmp_2: String? = entity.fbContent
      if (_tmp_2 == null) {
        statement.i(4)
      } else {
        statement.u(4, _tmp_2)
      }
      val _tmp_3: String? = entity.paymentMethod
      if (_tmp_3 == null) {
        statement.i(5)
      } else {
        statement.u(5, _tmp_3)
      }
      // An id that contains a comma is split on read. For example, ["a,b"] is stored as "a,b" and
      // comes back as ["a", "b"].
      val _tmp_4: String? = StringListConverter.joinCommaSeparated(entity.adDecisionIds)
      if (_tmp_4 == null) {
        statement.i(6)
      } else {
        statement.u(6, _tmp_4)
      }
      val _tmp_5: String? = StringListConverter.joinCommaSeparated(entity.adGroupIds)
      if (_tmp_5 == null) {
        statement.i(7)
      } else {
        statement.u(7, _tmp_5)
      }
      val _tmp_6: String? = entity.deliveryType
      if (_tmp_6 == null) {
        statement.i(8)
      } else {
        statement.u(8, _tmp_6)
      }
      // true is stored as 1 and false as 0, while null stays null, so the column holds three
      // states.
      val _tmp_7: Int? = entity.isPlannedDelivery?.let { if (it) 1 else 0 }
      if (_tmp_7 == null) {
        statement.i(9)
      } else {
        statement.d(9, _tmp_7.toLong())
      }
      val _tmp_8: String? = entity.timeSlotStart
      if (_tmp_8 == null) {
        statement.i(10)
      } else {
        statement.u(10, _tmp_8)
      }
      val _tmp_9: String? = entity.timeSlotEnd
      if (_tmp_9 == null) {
        statement.i(11)
      } else {
        statement.u(11, _tmp_9)
      }
    }
  }


  override suspend fun insertCart(cart: CartDetailsEntity) {
      c_2.b({ _connection -> __insertAdapterOfCartDetailsEntity.c(_connection, cart) }, __db, false, true)
  }

  @Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "USELESS_CAST")
  override suspend fun getCartById(cartId: String): CartDetailsEntity? {
      // Mapping happens inside the lambda, so the statement is closed in finally even when a
      // column read throws.
      val _stmtAndReleaseFunction: (b_2) -> CartDetailsEntity? = { _connection ->
          val _sql: String = "SELECT * FROM cart_details_entity WHERE cartId = ?"
          val _stmt: d_2 = _connection.D0(_sql)
          try {
              var _argIndex: Int = 1
              // cartId is the only placeholder, at index 1.
              _stmt.u(_argIndex, cartId)
              // Each index is taken from a column name rather than a fixed position. A table
              // upgraded by CartDetailsMigration1To2 has adGroupIds as its last column, unlike one
              // created by the CREATE TABLE in the callback.
              val _columnIndexOfCartId: Int = k_2.c(_stmt, "cartId")
              val _columnIndexOfProducts: Int = k_2.c(_stmt, "products")
              val _columnIndexOfDeliveryEta: Int = k_2.c(_stmt, "deliveryEta")
              val _columnIndexOfFbContent: Int = k_2.c(_stmt, "fbContent")
              val _columnIndexOfPaymentMethod: Int = k_2.c(_stmt, "paymentMethod")
              val _columnIndexOfAdDecisionIds: Int = k_2.c(_stmt, "adDecisionIds")
              val _columnIndexOfAdGroupIds: Int = k_2.c(_stmt, "adGroupIds")
              val _columnIndexOfDeliveryType: Int = k_2.c(_stmt, "deliveryType")
              val _columnIndexOfIsPlannedDelivery: Int = k_2.c(_stmt, "isPlannedDelivery")
              val _columnIndexOfTimeSlotStart: Int = k_2.c(_stmt, "timeSlotStart")
              val _columnIndexOfTimeSlotEnd: Int = k_2.c(_stmt, "timeSlotEnd")
              val _result: CartDetailsEntity?
              if (_stmt.z0()) {
                  val _tmpCartId: String
                  _tmpCartId = _stmt.o0(_columnIndexOfCartId)
                  val _tmpProducts: List<String>?
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfProducts)) {
                      _tmp = null
                  } else {
                      _tmp = _stmt.o0(_columnIndexOfProducts)
                  }
                  // A NULL column yields an empty list, not null.
                  _tmpProducts = StringListConverter.splitCommaSeparated(_tmp)
                  val _tmpDeliveryEta: Int?
                  if (_stmt.isNull(_columnIndexOfDeliveryEta)) {
                      _tmpDeliveryEta = null
                  } else {
                      // Values written by this DAO come from an Int and fit. A larger stored value
                      // would be truncated by toInt().
                      _tmpDeliveryEta = _stmt.getLong(_columnIndexOfDeliveryEta).toInt()
                  }
                  val _tmpFbContent: String?
                  if (_stmt.isNull(_columnIndexOfFbContent)) {
                      _tmpFbContent = null
                  } else {
                      _tmpFbContent = _stmt.o0(_columnIndexOfFbContent)
                  }
                  val _tmpPaymentMethod: String?
                  if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                      _tmpPaymentMethod = null
                  } else {
                      _tmpPaymentMethod = _stmt.o0(_columnIndexOfPaymentMethod)
                  }
                  val _tmpAdDecisionIds: List<String>?
                  val _tmp_1: String?
                  if (_stmt.isNull(_columnIndexOfAdDecisionIds)) {
                      _tmp_1 = null
                  } else {
                      _tmp_1 = _stmt.o0(_columnIndexOfAdDecisionIds)
                  }
                  _tmpAdDecisionIds = StringListConverter.splitCommaSeparated(_tmp_1)
                  val _tmpAdGroupIds: List<String>?
                  val _tmp_2: String?
                  if (_stmt.isNull(_columnIndexOfAdGroupIds)) {
                      _tmp_2 = null
                  } else {
                      _tmp_2 = _stmt.o0(_columnIndexOfAdGroupIds)
                  }
                  _tmpAdGroupIds = StringListConverter.splitCommaSeparated(_tmp_2)
                  val _tmpDeliveryType: String?
                  if (_stmt.isNull(_columnIndexOfDeliveryType)) {
                      _tmpDeliveryType = null
                  } else {
                      _tmpDeliveryType = _stmt.o0(_columnIndexOfDeliveryType)
                  }
                  val _tmpIsPlannedDelivery: Boolean?
                  val _tmp_3: Int?
                  if (_stmt.isNull(_columnIndexOfIsPlannedDelivery)) {
                      _tmp_3 = null
                  } else {
                      _tmp_3 = _stmt.getLong(_columnIndexOfIsPlannedDelivery).toInt()
                  }
                  // Any non-zero value reads as true, not only 1.
                  _tmpIsPlannedDelivery = _tmp_3?.let { it != 0 }
                  val _tmpTimeSlotStart: String?
                  if (_stmt.isNull(_columnIndexOfTimeSlotStart)) {
                      _tmpTimeSlotStart = null
                  } else {
                      _tmpTimeSlotStart = _stmt.o0(_columnIndexOfTimeSlotStart)
                  }
                  val _tmpTimeSlotEnd: String?
                  if (_stmt.isNull(_columnIndexOfTimeSlotEnd)) {
                      _tmpTimeSlotEnd = null
                  } else {
                      _tmpTimeSlotEnd = _stmt.o0(_columnIndexOfTimeSlotEnd)
                  }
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
                  // A missing cartId gives null rather than an exception.
                  _result = null
              }
              _result
          } finally {
              _stmt.close()
          }
      }
      return c_2.b(_stmtAndReleaseFunction, __db, true, false)
  }

  @Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "USELESS_CAST")
  override suspend fun getAllCarts(): List<CartDetailsEntity> {
      // This uses the same per-row mapping as getCartById. An empty table gives an empty list.
      val _stmtAndReleaseFunction: (b_2) -> List<CartDetailsEntity> = { _connection ->
          val _sql: String = "SELECT * FROM cart_details_entity"
          val _stmt: d_2 = _connection.D0(_sql)
          try {
              val _columnIndexOfCartId: Int = k_2.c(_stmt, "cartId")
              val _columnIndexOfProducts: Int = k_2.c(_stmt, "products")
              val _columnIndexOfDeliveryEta: Int = k_2.c(_stmt, "deliveryEta")
              val _columnIndexOfFbContent: Int = k_2.c(_stmt, "fbContent")
              val _columnIndexOfPaymentMethod: Int = k_2.c(_stmt, "paymentMethod")
              val _columnIndexOfAdDecisionIds: Int = k_2.c(_stmt, "adDecisionIds")
              val _columnIndexOfAdGroupIds: Int = k_2.c(_stmt, "adGroupIds")
              val _columnIndexOfDeliveryType: Int = k_2.c(_stmt, "deliveryType")
              val _columnIndexOfIsPlannedDelivery: Int = k_2.c(_stmt, "isPlannedDelivery")
              val _columnIndexOfTimeSlotStart: Int = k_2.c(_stmt, "timeSlotStart")
              val _columnIndexOfTimeSlotEnd: Int = k_2.c(_stmt, "timeSlotEnd")
              // The query has no ORDER BY, so this code does not fix the order of the list.
              val _result: MutableList<CartDetailsEntity> = mutableListOf()
              while (_stmt.z0()) {
                  val _item: CartDetailsEntity
                  val _tmpCartId: String
                  _tmpCartId = _stmt.o0(_columnIndexOfCartId)
                  val _tmpProducts: List<String>?
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfProducts)) {
                      _tmp = null
                  } else {
                      _tmp = _stmt.o0(_columnIndexOfProducts)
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
                      _tmpFbContent = _stmt.o0(_columnIndexOfFbContent)
                  }
                  val _tmpPaymentMethod: String?
                  if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                      _tmpPaymentMethod = null
                  } else {
                      _tmpPaymentMethod = _stmt.o0(_columnIndexOfPaymentMethod)
                  }
                  val _tmpAdDecisionIds: List<String>?
                  val _tmp_1: String?
                  if (_stmt.isNull(_columnIndexOfAdDecisionIds)) {
                      _tmp_1 = null
                  } else {
                      _tmp_1 = _stmt.o0(_columnIndexOfAdDecisionIds)
                  }
                  _tmpAdDecisionIds = StringListConverter.splitCommaSeparated(_tmp_1)
                  val _tmpAdGroupIds: List<String>?
                  val _tmp_2: String?
                  if (_stmt.isNull(_columnIndexOfAdGroupIds)) {
                      _tmp_2 = null
                  } else {
                      _tmp_2 = _stmt.o0(_columnIndexOfAdGroupIds)
                  }
                  _tmpAdGroupIds = StringListConverter.splitCommaSeparated(_tmp_2)
                  val _tmpDeliveryType: String?
                  if (_stmt.isNull(_columnIndexOfDeliveryType)) {
                      _tmpDeliveryType = null
                  } else {
                      _tmpDeliveryType = _stmt.o0(_columnIndexOfDeliveryType)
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
                      _tmpTimeSlotStart = _stmt.o0(_columnIndexOfTimeSlotStart)
                  }
                  val _tmpTimeSlotEnd: String?
                  if (_stmt.isNull(_columnIndexOfTimeSlotEnd)) {
                      _tmpTimeSlotEnd = null
                  } else {
                      _tmpTimeSlotEnd = _stmt.o0(_columnIndexOfTimeSlotEnd)
                  }
                  // These are positional arguments, so their order must follow the
                  // CartDetailsEntity constructor, unlike the named arguments in getCartById.
                  _item = CartDetailsEntity(_tmpCartId,_tmpProducts,_tmpDeliveryEta,_tmpFbContent,_tmpPaymentMethod,_tmpAdDecisionIds,_tmpAdGroupIds,_tmpDeliveryType,_tmpIsPlannedDelivery,_tmpTimeSlotStart,_tmpTimeSlotEnd)
                  _result.add(_item)
              }
              _result
          } finally {
              _stmt.close()
          }
      }
      return c_2.b(_stmtAndReleaseFunction, __db, true, false)
  }

  override suspend fun clearAll() {
      c_2.b(y0_2(1), __db, false, true)
  }
}
