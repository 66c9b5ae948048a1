/*
 * Writes a version 1 database file with plain SQLite, then opens the same file through Room with
 * the 1 -> 2 migration and reads the row back through the DAO. The raw handle must be closed
 * before Room opens the file. The stored user version is what makes Room run the migration.
 */
package data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.cartdetails.CartDetailsMigration1To2
import com.melvotec.consumer.library.trackinghelpercheckout.db.CartDetailsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A version 1 cart details database (no adGroupIds column) opened through Room: the 1 -> 2
 * migration runs, the schema passes Room's validation and the DAO reads the old row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class RoomMigrationTest {

    @Test
    fun cartDetailsMigratesFromVersion1() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Parent folders are created because opening the database file fails if its directory is
        // missing.
        val file = context.getDatabasePath("cart_details.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                "CREATE TABLE `cart_details_entity` (`cartId` TEXT NOT NULL, `products` TEXT, `deliveryEta` INTEGER, " +
                    "`fbContent` TEXT, `paymentMethod` TEXT, `adDecisionIds` TEXT, `deliveryType` TEXT, " +
                    "`isPlannedDelivery` INTEGER, `timeSlotStart` TEXT, `timeSlotEnd` TEXT, PRIMARY KEY(`cartId`))",
            )
            // Only four columns are given, so the others are NULL; products is stored as one
            // comma-joined text.
            db.execSQL(
                "INSERT INTO cart_details_entity (cartId, products, deliveryEta, isPlannedDelivery) VALUES (?, ?, ?, ?)",
                arrayOf<Any>("cart-1", "sku-1,sku-2", 15, 1),
            )
            // Setting version writes SQLite's user_version, which Room compares with the
            // database's declared version to choose the migrations to run.
            db.version = 1
        }

        val database = Room.databaseBuilder(context, CartDetailsDatabase::class.java, file.name)
            .addMigrations(CartDetailsMigration1To2.MIGRATION_1_2)
            .allowMainThreadQueries()
            .build()
        try {
            val cart = database.cartDetailsDao().getCartById("cart-1")!!
            assertEquals(listOf("sku-1", "sku-2"), cart.products)
            assertEquals(15, cart.deliveryEta)
            // The 1 stored in the INTEGER column must read back as true.
            assertEquals(true, cart.isPlannedDelivery)
            // The column the migration adds reads back as an empty list for old rows.
            assertTrue(cart.adGroupIds!!.isEmpty())
        } finally {
            // Closed in finally so the file is released even when an assertion fails.
            database.close()
        }
    }
}
