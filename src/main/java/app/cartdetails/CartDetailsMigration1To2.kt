/*
 * Moves the cart table from schema version 1 to 2 by adding a nullable adGroupIds TEXT column.
 * Existing rows get NULL there, which the DAO reads back as an empty list.
 */
package app.cartdetails

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CartDetailsMigration1To2(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Adds the adGroupIds column
        db.execSQL("ALTER TABLE cart_details_entity ADD COLUMN adGroupIds TEXT DEFAULT NULL")
    }

    companion object {
        // Define the migration object
        val MIGRATION_1_2 = CartDetailsMigration1To2(1, 2)
    }
}
