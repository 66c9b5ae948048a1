/*
 * Tells Room how to create, drop, open and check the favorite_entity schema for
 * FavoritesDatabase_Impl. Room calls createAllTables on a fresh database, onPreMigrate before
 * migrations run, and onOpen once the database is ready. It calls onValidateSchema to compare the
 * live table with the layout this class expects.
 */
package favorites

import com.melvotec.consumer.repository.favorites.database.FavoritesDatabase_Impl
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo

/**
 * The first string passed here is the same identity hash that createAllTables stores in
 * room_master_table.
 */
internal class FavoritesOpenDelegate(
    private val database: FavoritesDatabase_Impl
) : RoomOpenDelegate(2, "a57e533aff3b6d8c68a4938894e4f7da", "8271e9f176ca9294c2c26974f57d0166") {
    public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `favorite_entity` (`productId` TEXT NOT NULL, `needsSkuMigration` INTEGER NOT NULL, PRIMARY KEY(`productId`))"
        )
        // room_master_table keeps the identity hash so that Room can detect a stored schema that
        // does not match this delegate.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a57e533aff3b6d8c68a4938894e4f7da')")
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `favorite_entity`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        // Starts the invalidation tracker on this connection so that changes to tables can reach
        // observers.
        database.initInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before a migration alters tables.
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The expected columns must match the entity exactly: productId is TEXT NOT NULL at
        // primary-key position 1, and needsSkuMigration is INTEGER NOT NULL outside the key.
        val columnsFavoriteEntity = buildMap<String, TableInfo.Column>(2) {
            put("productId", TableInfo.Column(
                name = "productId",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
            put("needsSkuMigration", TableInfo.Column(
                name = "needsSkuMigration",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        }
        val foreignKeysFavoriteEntity = mutableSetOf<TableInfo.ForeignKey>()
        val indicesFavoriteEntity = mutableSetOf<TableInfo.Index>()
        val infoFavoriteEntity = TableInfo("favorite_entity", columnsFavoriteEntity,
            foreignKeysFavoriteEntity, indicesFavoriteEntity)
        val existingFavoriteEntity = TableInfo.read(connection, "favorite_entity")
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // prints the expected and found table info one after the other.
        if (!infoFavoriteEntity.equals(existingFavoriteEntity)) {
            return RoomOpenDelegate.ValidationResult(false,
                    """
                    |favorite_entity(com.melvotec.consumer.repository.favorites.database.FavoriteEntity).
                    | Expected:
                    |""".trimMargin() + infoFavoriteEntity + """
                    |
                    | Found:
                    |""".trimMargin() + existingFavoriteEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
