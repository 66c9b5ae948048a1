/*
 * A Room migration that adds a non-null needsSkuMigration integer column to favorite_entity and
 * fills existing rows with 1. The version range comes from the constructor.
 */
package app.tracking3

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class FavoritesSkuMigration(
    startVersion: Int,
    endVersion: Int,
) : Migration(
        startVersion,
        endVersion,
    ) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE favorite_entity ADD COLUMN needsSkuMigration INTEGER DEFAULT 1 NOT NULL",
        )
    }
}
