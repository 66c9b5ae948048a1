/*
 * Deletes the row with the given sku; a sku that is not present removes nothing.
 */
package mdq.acknowledge

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DeleteBySkuAction(private val sku: String) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM mdq_acknowledge_entity WHERE sku = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, sku)
            _stmt.step()
        } finally {
            // Closing in finally frees the statement even when binding or stepping throws.
            _stmt.close()
        }
    }
}
