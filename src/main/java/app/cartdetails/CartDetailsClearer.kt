/*
 * Empties the cart details table on the connection it is invoked with, through one prepared DELETE
 * statement.
 */
package app.cartdetails

import androidx.sqlite.SQLiteConnection

/**
 * Deletes every row of cart_details_entity (CartDetailsDao.clearAll).
 */
class CartDetailsClearer(private val id: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM cart_details_entity")
        // The finally closes the statement even when step throws.
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
