/*
 * Room migration that reshapes cart_entity by rebuilding it. A temporary table with the new
 * columns is created, existing rows are copied into it, the old table is dropped, and the copy
 * takes the old name. The shipping and storage fee columns are not carried over, and a new
 * non-null fees text column is added. The companion exposes the instance for the upgrade from
 * version 3 to version 4.
 */
package cart

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

class RebuildCartEntityMigration(start: Int, end: Int) : Migration(start, end) {
    /**
     * The steps must run in this order: rows are copied before the old table is dropped, and the
     * rename works only once the old name is free. The INSERT has no column list, so the selected
     * values must follow the temporary table's column order exactly.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Step 1: Create the new table with the updated schema
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS cart_entity_temp (
              `cartId` TEXT NOT NULL,
              `discount_amount` REAL NOT NULL,
              `discount_currency` TEXT NOT NULL,
              `subtotal_price_amount` REAL NOT NULL,
              `subtotal_price_currency` TEXT NOT NULL,
              `total_price_amount` REAL NOT NULL,
              `total_price_currency` TEXT NOT NULL,
              `rider_tip_amount` REAL NOT NULL,
              `rider_tip_currency` TEXT NOT NULL,
              `recycling_deposit_amount` REAL NOT NULL,
              `recycling_deposit_currency` TEXT NOT NULL,
              `fees` TEXT NOT NULL,
              PRIMARY KEY(`cartId`)
            )
        """.trimIndent()
        )

        // Step 2: Copy data from the old table to the new table
        database.execSQL(
            """
            INSERT INTO cart_entity_temp SELECT
              cartId,
              discount_amount,
              discount_currency,
              subtotal_price_amount,
              subtotal_price_currency,
              total_price_amount,
              total_price_currency,
              rider_tip_amount,
              rider_tip_currency,
              recycling_deposit_amount,
              recycling_deposit_currency,
              ""
            FROM cart_entity
        """.trimMargin()
        )

        // Step 3: Drop the old table
        database.execSQL("DROP TABLE cart_entity")

        // Step 4: Rename the new table to the old name
        database.execSQL("ALTER TABLE cart_entity_temp RENAME to cart_entity")
    }

    companion object {
        val MIGRATION_3_4 = RebuildCartEntityMigration(3, 4)
    }
}
