/*
 * Room migration that creates the cart_entity table, keyed by cartId, with a non-null amount and
 * currency column pair for each price component. The companion exposes the instance used for the
 * upgrade from version 2 to version 3.
 */
package cart

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

class CreateCartEntityMigration(start: Int, end: Int) : Migration(start, end) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing cart_entity untouched, so this statement does not fail
        // if the table is already there.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS cart_entity (`cartId` TEXT NOT NULL, `shipping_price_amount` REAL NOT NULL,`shipping_price_currency` TEXT NOT NULL,`discount_amount` REAL NOT NULL, `discount_currency` TEXT NOT NULL, `subtotal_price_amount` REAL NOT NULL, `subtotal_price_currency` TEXT NOT NULL, `total_price_amount` REAL NOT NULL, `total_price_currency` TEXT NOT NULL, `rider_tip_amount` REAL NOT NULL, `rider_tip_currency` TEXT NOT NULL, `recycling_deposit_amount` REAL NOT NULL, `recycling_deposit_currency` TEXT NOT NULL, `storage_fee_amount` REAL NOT NULL, `storage_fee_currency` TEXT NOT NULL, PRIMARY KEY(`cartId`))"
        )
    }

    companion object {
        val MIGRATION_2_3 = CreateCartEntityMigration(2, 3)
    }
}
