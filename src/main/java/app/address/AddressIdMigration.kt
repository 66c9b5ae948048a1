/*
 * Room migration from version 2 to 3 that rewrites each address_item_entity ID to
 * streetAddress;postCode;city while keeping the stored default address in SharedPreferences
 * pointed at the rewritten ID. Rows are walked through one cursor, and each is either updated or,
 * on a constraint failure, deleted. defaultAddress is read once when the migration is constructed
 * and then updated alongside the preference, so later rows compare against the latest value.
 */
package app.address

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

// This code migrates the AddressItemEntity in version 2 so that their IDs match those of
// AddressItemEntities in version 3.
class AddressIdMigration(
    application: Application,
) : Migration(2, 3) {
    private val preferences = application.getSharedPreferences(
        "address_pref",
        Context.MODE_PRIVATE
    )

    private var defaultAddress = preferences.getString(
        "default_address",
        null
    )

    override fun migrate(database: SupportSQLiteDatabase) {
        // Query and change address IDs
        val query = "SELECT * FROM address_item_entity ORDER BY timestampMillis DESC"
        // Newest-first order decides which row keeps a shared new ID: the first row to claim it is
        // updated, and later rows that hit the constraint are deleted.
        val cursor = database.query(query)
        while (cursor.moveToNext()) {
            val addressId =
                cursor.getString(cursor.getColumnIndexOrThrow("id"))
            val streetAddress =
                cursor.getString(cursor.getColumnIndexOrThrow("streetAddress"))
            val postCode =
                cursor.getString(cursor.getColumnIndexOrThrow("postCode"))
            val city =
                cursor.getString(cursor.getColumnIndexOrThrow("city"))
            // Example: streetAddress A, postCode 1 and city B give the ID A;1;B.
            val newAddressId = "$streetAddress;$postCode;$city"
            val contentValues = ContentValues()
            contentValues.put("id", newAddressId)
            try {
                database.update(
                    "address_item_entity",
                    SQLiteDatabase.CONFLICT_ABORT,
                    contentValues,
                    "id = ?",
                    arrayOf(addressId)
                )
            } catch (e: SQLiteConstraintException) {
                // Delete duplicates
                Logger.e(e)
                database.execSQL("DELETE FROM address_item_entity WHERE id = ?", arrayOf(addressId))
            }

            // Update default address ID
            if (addressId == defaultAddress) {
                // This runs after the try even when the row was deleted, so the preference then
                // names the new ID; apply writes asynchronously.
                preferences.edit().putString(
                    "default_address",
                    newAddressId
                ).apply()
                defaultAddress = newAddressId
            }
        }

        cursor.close()
    }
}
