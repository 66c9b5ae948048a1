/*
 * Supplies the schema lifecycle hooks for the order database. They create and drop the
 * order_entity table, store an identity hash in room_master_table, and start the invalidation
 * tracker when a connection opens. On validation they check that the live table matches the
 * expected columns. createAllTables and onValidateSchema must agree on column names, types,
 * nullability and primary key, or validation reports a mismatch that prints both layouts.
 */
package app.lazy

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.melvotec.consumer.repository.order.impl.database.OrderDatabase_Impl

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
internal class OrderDatabaseOpenCallback(
  private val database: OrderDatabase_Impl,
) : RoomOpenDelegate(1, "6a3d5662290b1fd5f479c1388ee53b52", "c5e421ffdc7ec6547e4b1623b0277fab") {
  /**
   * The CREATE text must mirror the OrderEntity fields and the TableInfo built in
   * onValidateSchema. IF NOT EXISTS makes a repeated call harmless.
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `order_entity` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `state` INTEGER NOT NULL, `productSkus` TEXT NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // Row 42 stores the same identity hash string passed as the second constructor argument, so a
    // later open can compare the stored value with the expected one.
    connection.execSQL(
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a3d5662290b1fd5f479c1388ee53b52')")
  }

  /**
   * Only order_entity is dropped; room_master_table stays in place.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `order_entity`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  /**
   * On every open, passes the connection to the database so its invalidation tracker can be set up
   * on it.
   */
  public override fun onOpen(connection: SQLiteConnection) {
    database.initInvalidationTracker(connection)
  }

  /**
   * Removes full-text sync triggers before any migration step runs.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * The expected layout has all five columns NOT NULL, id at primary-key position 1 and the other
   * columns at 0, with no foreign keys or indices.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val _columnsOrderEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsOrderEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsOrderEntity.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsOrderEntity.put("timestamp", TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsOrderEntity.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsOrderEntity.put("productSkus", TableInfo.Column("productSkus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysOrderEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesOrderEntity: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoOrderEntity: TableInfo = TableInfo("order_entity", _columnsOrderEntity,
        _foreignKeysOrderEntity, _indicesOrderEntity)
    // Reads the actual layout from the connection. Any difference, such as state stored as TEXT,
    // returns a failed result whose message prints the expected and found descriptions.
    val _existingOrderEntity: TableInfo = read(connection, "order_entity")
    if (!_infoOrderEntity.equals(_existingOrderEntity)) {
      return ValidationResult(false, """
          |order_entity(com.melvotec.consumer.repository.order.impl.database.OrderEntity).
          | Expected:
          |""".trimMargin() + _infoOrderEntity + """
          |
          | Found:
          |""".trimMargin() + _existingOrderEntity)
    }
    return ValidationResult(true, null)
  }
}
