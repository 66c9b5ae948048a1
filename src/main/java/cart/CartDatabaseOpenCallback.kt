/*
 * Room open delegate for the cart database at schema version 6. It creates the cart_item_entity
 * table and Room's master table holding the identity hash, and drops the cart table when the
 * database is rebuilt. On open it checks that the stored cart_item_entity schema matches the
 * expected columns. Room calls createAllTables for a fresh database, onPreMigrate before
 * migrations and onValidateSchema to confirm the result, and onOpen once the connection is ready.
 */
package cart

import com.melvotec.consumer.repository.cart.database.CartDatabase_Impl
import androidx.room.RoomOpenDelegate
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo

internal class CartDatabaseOpenCallback(private val database: CartDatabase_Impl) :
    RoomOpenDelegate(6, "663c997cc2a101085119cfbcf5c7f637", "a29c9c8ee12836d21ea9e20f28eca52d") {
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cart_item_entity` (`id` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here matches the first hash passed to the superclass, so Room can tell
        // on later opens whether the schema has changed.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '663c997cc2a101085119cfbcf5c7f637')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `cart_item_entity`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Invalidation tracking is started on the live connection so that query observers learn
        // about table changes.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCartItemEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
        _columnsCartItemEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCartItemEntity.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, 1))
        val _foreignKeysCartItemEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCartItemEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCartItemEntity: TableInfo = TableInfo("cart_item_entity", _columnsCartItemEntity, _foreignKeysCartItemEntity, _indicesCartItemEntity)
        val _existingCartItemEntity: TableInfo = TableInfo.read(connection, "cart_item_entity")
        // Any difference in columns, types, nullability or primary-key position fails validation,
        // with the expected and found schemas in the message.
        if (!_infoCartItemEntity.equals(_existingCartItemEntity)) {
            return RoomOpenDelegate.ValidationResult(false, "cart_item_entity(com.melvotec.consumer.repository.cart.database.CartItemEntity).\n Expected:\n$_infoCartItemEntity\n Found:\n$_existingCartItemEntity")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
