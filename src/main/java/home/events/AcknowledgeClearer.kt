/*
 * Runs one DELETE that removes every acknowledgement row; the finally closes the prepared
 * statement even when step throws.
 */
package home.events

import androidx.sqlite.SQLiteConnection

/**
 * Deletes every row of mdq_acknowledge_entity (AcknowledgeDao.deleteAll).
 */
class AcknowledgeClearer(private val id: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM mdq_acknowledge_entity")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
