/*
 * Migration between the caller-given versions that adds a tag TEXT column to address_item_entity,
 * with NULL in existing rows.
 */
package address.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class MigrationAddTag(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `address_item_entity` ADD COLUMN `tag` TEXT DEFAULT NULL")
    }
}
