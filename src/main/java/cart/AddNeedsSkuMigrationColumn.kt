/*
 * Room migration between caller-chosen versions that adds a non-null needsSkuMigration integer
 * column to cart items, setting existing rows to 1.
 */
package cart

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

class AddNeedsSkuMigrationColumn(start: Int, end: Int) : Migration(start, end) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE cart_item_entity ADD COLUMN needsSkuMigration INTEGER DEFAULT 1 NOT NULL")
    }
}
