/*
 * Deletes any favorite_entity row whose productId matches, as a function run on a SQLite
 * connection; the statement is closed even if binding or stepping throws.
 */
package favorites

import androidx.sqlite.SQLiteConnection

internal class DeleteByProductIdAction(private val productId: String) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _stmt = connection.prepare("DELETE FROM favorite_entity WHERE productId = ?")
        try {
            val _argIndex = 1
            _stmt.bindText(_argIndex, productId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
