/*
 * Tells Room how to create, drop, open and check the single address_item_entity table for schema
 * version 8. createAllTables builds the table with id as primary key and every column NOT NULL,
 * then creates room_master_table and stores the same hash string that the class passes to its base
 * constructor. onValidateSchema assembles the expected TableInfo column by column and compares it
 * with what the live database reports, returning an Expected/Found message on mismatch. onOpen
 * hands the connection to the database for invalidation tracking, and onPreMigrate removes FTS
 * sync triggers before migrations run.
 */
package address.database

import androidx.room.RoomOpenDelegate
import com.melvotec.consumer.repository.address.database.AddressDatabase_Impl
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The first hash given to RoomOpenDelegate is the string inserted into room_master_table at
 * creation, so changing one without the other makes the stored and expected hashes disagree.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_ELSE", "ReplaceJavaStaticMethodWithKotlinAnalog")
internal class AddressSchemaCallback(
  private val `database`: AddressDatabase_Impl,
) : RoomOpenDelegate(8, "b6c2362eb6408f18df15792db5a9453a", "8aacafe807e0573d0832098c3329d71b") {
  init {
  }

  public override fun createAllTables(connection: SQLiteConnection) {
    // Column types and NOT NULL flags here must agree with the TableInfo built in
    // onValidateSchema, or the next validation reports a mismatch.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `address_item_entity` (`id` TEXT NOT NULL, `remoteId` TEXT NOT NULL, `streetAddress` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `city` TEXT NOT NULL, `postCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `tag` TEXT NOT NULL, `timestampMillis` INTEGER NOT NULL, `comment` TEXT NOT NULL, `buildingNumber` TEXT NOT NULL, `buildingType` TEXT NOT NULL, `buildingLocation` TEXT NOT NULL, `floorNumber` TEXT NOT NULL, `nameOnDoorbell` TEXT NOT NULL, `houseNumber` TEXT NOT NULL, `addressName` TEXT NOT NULL, `entrance` TEXT NOT NULL, `companyName` TEXT NOT NULL, `isElevatorAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE keyed on id 42 overwrites the single row instead of adding a second one
    // when tables are created again.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6c2362eb6408f18df15792db5a9453a')")
  }

  /**
   * Drops only the address table and leaves room_master_table in place; IF EXISTS makes the call a
   * no-op when the table is absent.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `address_item_entity`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    // Runs on every open so that invalidation tracking is set up on this connection.
    `database`.initInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    // Removes any FTS synchronization triggers present before migration steps run.
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Reports a mismatch through the returned ValidationResult instead of throwing.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val _columnsAddressItemEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Arguments are name, SQL type, notNull, primary-key position and default; id is the only
    // column with position 1, making it the sole primary key, and every other column has 0.
    _columnsAddressItemEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("remoteId", TableInfo.Column("remoteId", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("streetAddress", TableInfo.Column("streetAddress", "TEXT", true,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("city", TableInfo.Column("city", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("postCode", TableInfo.Column("postCode", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("tag", TableInfo.Column("tag", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("timestampMillis", TableInfo.Column("timestampMillis", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("buildingNumber", TableInfo.Column("buildingNumber", "TEXT", true,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("buildingType", TableInfo.Column("buildingType", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("buildingLocation", TableInfo.Column("buildingLocation", "TEXT",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("floorNumber", TableInfo.Column("floorNumber", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("nameOnDoorbell", TableInfo.Column("nameOnDoorbell", "TEXT", true,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("houseNumber", TableInfo.Column("houseNumber", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("addressName", TableInfo.Column("addressName", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("entrance", TableInfo.Column("entrance", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("companyName", TableInfo.Column("companyName", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddressItemEntity.put("isElevatorAvailable", TableInfo.Column("isElevatorAvailable",
        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // Both sets stay empty, so the expected table has no foreign keys and no indices.
    val _foreignKeysAddressItemEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesAddressItemEntity: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAddressItemEntity: TableInfo = TableInfo("address_item_entity",
        _columnsAddressItemEntity, _foreignKeysAddressItemEntity, _indicesAddressItemEntity)
    // Reads the live table's description through the same connection.
    val _existingAddressItemEntity: TableInfo = read(connection, "address_item_entity")
    // Any difference in a column's presence, type, NOT NULL flag or key position makes the result
    // invalid.
    if (!_infoAddressItemEntity.equals(_existingAddressItemEntity)) {
      // trimMargin strips each line up to its | mark, so the message reads as the entity name,
      // then Expected and Found descriptions on their own lines.
      return ValidationResult(false,
          """
              |address_item_entity(com.melvotec.consumer.repository.address.database.AddressEntity).
              | Expected:
              |""".trimMargin() + _infoAddressItemEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAddressItemEntity)
    }
    // A success carries no message.
    return ValidationResult(true, null)
  }
}
