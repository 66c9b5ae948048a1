/*
 * Room migration that replaces address_item_entity with an empty table in the version-8 schema.
 * Rows are not carried over, because the old table is dropped without copying. The shared instance
 * is fixed to versions 6 to 8, while the constructor accepts any pair.
 */
package app.address

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddressMigration6To8(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    companion object {
        val instance = AddressMigration6To8(6, 8)
    }

    /**
     * The drop has to come before the rename so the name address_item_entity is free. Columns
     * without a DEFAULT, such as latitude or timestampMillis, must be supplied by later inserts.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Create the new table
        db.execSQL("CREATE TABLE IF NOT EXISTS address_item_entity_new (\n    id TEXT NOT NULL PRIMARY KEY,\n    tag TEXT NOT NULL DEFAULT '',\n    latitude REAL NOT NULL,\n    longitude REAL NOT NULL,\n    streetAddress TEXT NOT NULL,\n    postCode TEXT NOT NULL,\n    city TEXT NOT NULL,\n    countryCode TEXT NOT NULL,\n    comment TEXT NOT NULL DEFAULT '',\n    buildingNumber TEXT NOT NULL DEFAULT '',\n    floorNumber TEXT NOT NULL DEFAULT '',\n    nameOnDoorbell TEXT NOT NULL DEFAULT '',\n    buildingType TEXT NOT NULL DEFAULT '',\n    buildingLocation TEXT NOT NULL DEFAULT '',\n    timestampMillis INTEGER NOT NULL,\n    remoteId TEXT NOT NULL DEFAULT '',\n    houseNumber TEXT NOT NULL DEFAULT '',\n    addressName TEXT NOT NULL DEFAULT '',\n    entrance TEXT NOT NULL DEFAULT '',\n    companyName TEXT NOT NULL DEFAULT '',\n    isElevatorAvailable INTEGER NOT NULL DEFAULT 0\n)")

        // Drop the old table
        db.execSQL("DROP TABLE IF EXISTS address_item_entity")

        // Rename the new table to address_item_entity
        db.execSQL("ALTER TABLE address_item_entity_new RENAME TO address_item_entity")
    }
}
