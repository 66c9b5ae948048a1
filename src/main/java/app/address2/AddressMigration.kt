/*
 * Migrates the address table from schema 1 to 2 by adding comment and timestampMillis columns. It
 * then stamps the current time, and any comment saved in checkout preferences, onto the row whose
 * id matches the default address id saved in preferences. Both preference values are read once,
 * when the migration is constructed.
 */
package app.address2

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.crash.logException

class AddressMigration(application: Application) : Migration(1, 2) {
    private val defaultAddressId: String? =
        application.getSharedPreferences("address_pref", Context.MODE_PRIVATE)
            .getString("default_address", null)

    private val addressComment: String? =
        application.getSharedPreferences("checkout_pref", Context.MODE_PRIVATE)
            .getString("KEY_ADDRESS_COMMENT", null)

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE address_item_entity ADD COLUMN comment TEXT")
        db.execSQL("ALTER TABLE address_item_entity ADD COLUMN timestampMillis INTEGER NOT NULL DEFAULT 0")

        // Without a saved default id only the schema change happens, and every row keeps
        // timestampMillis 0 and a null comment.
        val defaultId = this.defaultAddressId ?: return

        val timestamp = System.currentTimeMillis()
        db.execSQL(
            "UPDATE address_item_entity SET timestampMillis = ? WHERE id = ?",
            arrayOf<Any>(timestamp, defaultId),
        )

        val comment = this.addressComment
        if (comment != null) {
            // A failure writing the comment is logged and swallowed, so the migration still
            // completes with the timestamp already set.
            try {
                db.execSQL(
                    "UPDATE address_item_entity SET comment = ? WHERE id = ?",
                    arrayOf<Any>(comment, defaultId),
                )
            } catch (e: SQLiteException) {
                logException(e)
            }
        }
    }
}
