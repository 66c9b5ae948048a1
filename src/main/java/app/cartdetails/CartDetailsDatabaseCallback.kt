/*
 * Supplies Room's open delegate for the cart database at schema version 2. It creates the cart
 * table and Room's master table on a fresh database and drops the cart table on request. On open,
 * it checks that the existing table matches the columns the entity expects. Room calls
 * onPreMigrate before migrations and onPostMigrate after them, and onOpen links the database's
 * invalidation tracker to the connection.
 */
package app.cartdetails

import com.melvotec.consumer.library.trackinghelpercheckout.db.CartDetailsDatabase_Impl
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * 2 is the schema version, the end version of the 1 to 2 migration. The two hash strings identify
 * the schema, and Room compares them against room_master_table.
 */
internal class CartDetailsDatabaseCallback(
  private val database: CartDetailsDatabase_Impl,
) : RoomOpenDelegate(2, "a6b3c3daff3e30e2557c5789953f19fe", "14ac92b2142b2740521abafaf6d72a17") {
  /**
   * Left empty because table creation happens in createAllTables.
   */
  override fun onCreate(connection: SQLiteConnection): Unit  {
  }

  override fun onOpen(connection: SQLiteConnection): Unit  {
    database.initInvalidationTracker(connection);
  }

  override fun onPostMigrate(connection: SQLiteConnection): Unit  {
  }

  override fun onPreMigrate(connection: SQLiteConnection): Unit  {
    // Runs before any migration step touches the schema.
    dropFtsSyncTriggers(connection);
  }

  /**
   * The expected columns must agree with the CREATE TABLE statement in createAllTables(). If the existing table
   * differs, this returns false with a message showing both the expected and the found table.
   */
  override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult  {
    val _columnsCartDetailsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf();
    // The Column arguments are name, type, notNull, primary key position, default value and
    // created-from. cartId is the only NOT NULL column and the only primary key column, at
    // position 1. Every other column uses position 0.
    _columnsCartDetailsEntity.put("cartId", TableInfo.Column("cartId", "TEXT", true, 1, null, 1));
    _columnsCartDetailsEntity.put("products", TableInfo.Column("products", "TEXT", false, 0, null, 1));
    _columnsCartDetailsEntity.put("deliveryEta", TableInfo.Column("deliveryEta", "INTEGER", false, 0, null, 1));
    _columnsCartDetailsEntity.put("fbContent", TableInfo.Column("fbContent", "TEXT", false, 0, null, 1));
    _columnsCartDetailsEntity.put("paymentMethod", TableInfo.Column("paymentMethod", "TEXT", false, 0, null, 1));
    _columnsCartDetailsEntity.put("adDecisionIds", TableInfo.Column("adDecisionIds", "TEXT", false, 0, null, 1));
    _columnsCartDetailsEntity.put("adGroupIds", TableInfo.Column("adGroupIds", "TEXT", false, 0, null, 1));
    _columnsCartDetailsEntity.put("deliveryType", TableInfo.Column("deliveryType", "TEXT", false, 0, null, 1));
    _columnsCartDetailsEntity.put("isPlannedDelivery", TableInfo.Column("isPlannedDelivery", "INTEGER", false, 0, null, 1));
    _columnsCartDetailsEntity.put("timeSlotStart", TableInfo.Column("timeSlotStart", "TEXT", false, 0, null, 1));
    _columnsCartDetailsEntity.put("timeSlotEnd", TableInfo.Column("timeSlotEnd", "TEXT", false, 0, null, 1));
    // The table has no foreign keys and no indices.
    val _foreignKeysCartDetailsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf();
    val _indicesCartDetailsEntity: MutableSet<TableInfo.Index> = mutableSetOf();
    val _infoCartDetailsEntity: TableInfo = TableInfo("cart_details_entity",
        _columnsCartDetailsEntity, _foreignKeysCartDetailsEntity, _indicesCartDetailsEntity);
    val _existingCartDetailsEntity: TableInfo = TableInfo.read(connection, "cart_details_entity");
    // TableInfo equality compares columns, foreign keys and indices, so an added, missing or
    // retyped column fails validation.
    if (!_infoCartDetailsEntity.equals(_existingCartDetailsEntity)) {
      return RoomOpenDelegate.ValidationResult(false,
          "cart_details_entity(com.melvotec.consumer.library.trackinghelpercheckout.db.CartDetailsEntity).\n Expected:\n" +
              _infoCartDetailsEntity + "\n Found:\n" + _existingCartDetailsEntity)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  override fun dropAllTables(connection: SQLiteConnection): Unit  {
    // Drops only the cart table. room_master_table is left in place.
    connection.execSQL("DROP TABLE IF EXISTS `cart_details_entity`")
  }

  override fun createAllTables(connection: SQLiteConnection): Unit  {
    // IF NOT EXISTS makes repeated creation harmless.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `cart_details_entity` (`cartId` TEXT NOT NULL, `products` TEXT, `deliveryEta` INTEGER, `fbContent` TEXT, `paymentMethod` TEXT, `adDecisionIds` TEXT, `adGroupIds` TEXT, `deliveryType` TEXT, `isPlannedDelivery` INTEGER, `timeSlotStart` TEXT, `timeSlotEnd` TEXT, PRIMARY KEY(`cartId`))");
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The hash written here is the same string as the first hash passed to RoomOpenDelegate in the class
    // header.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6b3c3daff3e30e2557c5789953f19fe')");
  }
}
