package app.cartdetails

import com.melvotec.consumer.library.trackinghelpercheckout.db.CartDetailsDatabase_Impl
import t4.z_2
import z4.m_2

/**
 * Schema version 2 here matches the end version of CartDetailsMigration1To2.
 */
internal class CartDetailsDatabaseCallback(
  private val database: CartDetailsDatabase_Impl,
) : z_2(2, "a6b3c3daff3e30e2557c5789953f19fe", "14787910e82dd05e98c665165a8174ef") {
  override fun c(connection: D4.b_2): Unit  {
  }

  override fun d(connection: D4.b_2): Unit  {
    database.r(connection);
  }

  override fun e(connection: D4.b_2): Unit  {
  }

  override fun f(connection: D4.b_2): Unit  {
    z4.c_2.a(connection);
  }

  /**
   * The expected columns must agree with the CREATE TABLE statement in a(). If the existing table
   * differs, this returns false with a message showing both the expected and the found table.
   */
  override fun g(connection: D4.b_2): z_2.a_2  {
    val _columnsCartDetailsEntity: MutableMap<String, m_2.a_2> = mutableMapOf();
    _columnsCartDetailsEntity.put("cartId", m_2.a_2(1, 1, "cartId", "TEXT", null, true));
    _columnsCartDetailsEntity.put("products", m_2.a_2(0, 1, "products", "TEXT", null, false));
    _columnsCartDetailsEntity.put("deliveryEta", m_2.a_2(0, 1, "deliveryEta", "INTEGER", null,
        false));
    _columnsCartDetailsEntity.put("fbContent", m_2.a_2(0, 1, "fbContent", "TEXT", null, false));
    _columnsCartDetailsEntity.put("paymentMethod", m_2.a_2(0, 1, "paymentMethod", "TEXT", null,
        false));
    _columnsCartDetailsEntity.put("adDecisionIds", m_2.a_2(0, 1, "adDecisionIds", "TEXT", null,
        false));
    _columnsCartDetailsEntity.put("adGroupIds", m_2.a_2(0, 1, "adGroupIds", "TEXT", null, false));
    _columnsCartDetailsEntity.put("deliveryType", m_2.a_2(0, 1, "deliveryType", "TEXT", null,
        false));
    _columnsCartDetailsEntity.put("isPlannedDelivery", m_2.a_2(0, 1, "isPlannedDelivery",
        "INTEGER", null, false));
    _columnsCartDetailsEntity.put("timeSlotStart", m_2.a_2(0, 1, "timeSlotStart", "TEXT", null,
        false));
    _columnsCartDetailsEntity.put("timeSlotEnd", m_2.a_2(0, 1, "timeSlotEnd", "TEXT", null,
        false));
    // The table has no foreign keys and no indices.
    val _foreignKeysCartDetailsEntity: MutableSet<Nothing> = mutableSetOf();
    val _indicesCartDetailsEntity: MutableSet<Nothing> = mutableSetOf();
    val _infoCartDetailsEntity: m_2 = m_2("cart_details_entity",
        _columnsCartDetailsEntity, _foreignKeysCartDetailsEntity, _indicesCartDetailsEntity);
    // The existing table is read from the live connection, so a table upgraded from version 1 is
    // compared as it actually stands.
    val _existingCartDetailsEntity: m_2 = m_2.b_2.a(connection, "cart_details_entity");
    if (!_infoCartDetailsEntity.equals(_existingCartDetailsEntity)) {
      return z_2.a_2(false,
          "cart_details_entity(com.melvotec.consumer.library.trackinghelpercheckout.db.CartDetailsEntity).\n Expected:\n" +
              _infoCartDetailsEntity + "\n Found:\n" + _existingCartDetailsEntity)
    }
    return z_2.a_2(true, null)
  }

  override fun b(connection: D4.b_2): Unit  {
    D4.a_2.a(connection, "DROP TABLE IF EXISTS `cart_details_entity`")
  }

  override fun a(connection: D4.b_2): Unit  {
    // This places adGroupIds before deliveryType, while tables upgraded by
    // CartDetailsMigration1To2 have it last.
    D4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `cart_details_entity` (`cartId` TEXT NOT NULL, `products` TEXT, `deliveryEta` INTEGER, `fbContent` TEXT, `paymentMethod` TEXT, `adDecisionIds` TEXT, `adGroupIds` TEXT, `deliveryType` TEXT, `isPlannedDelivery` INTEGER, `timeSlotStart` TEXT, `timeSlotEnd` TEXT, PRIMARY KEY(`cartId`))");
    D4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The hash written here is the same string as the first hash passed to z_2 in the class
    // header.
    D4.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6b3c3daff3e30e2557c5789953f19fe')");
  }
}
