/*
 * Room open delegate for the acknowledgement database at schema version 1, identified by the hash
 * passed to the constructor. It creates the entity table plus Room's master table, and it drops
 * only the entity table. After a migration it removes FTS sync triggers, and on open it starts the
 * database's invalidation tracker. Schema validation compares the table Room expects with the one
 * read from the connection.
 */
package mdq.acknowledge

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.melvotec.consumer.library.mdq.db.MdqAcknowledgeDatabase_Impl

class AcknowledgeDatabaseOpenDelegate(
    private val database: MdqAcknowledgeDatabase_Impl,
) : RoomOpenDelegate(1, "07ddefa47c3ebfdb5f109b19f3363d3a", "6b3fe5b531d3d8aaad594e190ffe0a5a") {
    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `mdq_acknowledge_entity` (`sku` TEXT NOT NULL, PRIMARY KEY(`sku`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity hash given to the constructor, so a later open can check the
        // schema against this build.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '07ddefa47c3ebfdb5f109b19f3363d3a')",
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Room's master table is left in place here.
        connection.execSQL("DROP TABLE IF EXISTS `mdq_acknowledge_entity`")
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Expected shape: one non-null TEXT column, sku, as the sole primary key, with no foreign
        // keys and no indices.
        val existingColumns: MutableMap<String, TableInfo.Column> = mutableMapOf("sku" to TableInfo.Column(
            name = "sku",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        )
        )
        val existingForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val existingIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val infoMdqAcknowledgeEntity: TableInfo =
            TableInfo("mdq_acknowledge_entity", existingColumns, existingForeignKeys, existingIndices)
        val existingMdqAcknowledgeEntity: TableInfo = read(connection, "mdq_acknowledge_entity")
        // Any difference, such as an extra column or sku becoming nullable, returns invalid with
        // both table descriptions in the message.
        if (!infoMdqAcknowledgeEntity.equals(existingMdqAcknowledgeEntity)) {
            return ValidationResult(
                isValid = false,
                expectedFoundMsg = "mdq_acknowledge_entity(com.melvotec.consumer.library.mdq.db.MdqAcknowledgeEntity).\n" +
                    " Expected:\n$infoMdqAcknowledgeEntity\n Found:\n$existingMdqAcknowledgeEntity",
            )
        }
        return ValidationResult(true, null)
    }
}
