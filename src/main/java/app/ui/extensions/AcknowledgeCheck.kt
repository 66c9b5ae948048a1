/*
 * Looks up one mdq_acknowledge_entity row by sku through a prepared statement, and builds the
 * entity from the first column of the first match.
 */
package app.ui.extensions

import androidx.sqlite.SQLiteConnection
import mdq.acknowledge.MdqAcknowledgeEntity

/**
 * Reads the mdq_acknowledge_entity row of one sku, or null (AcknowledgeDao.findBySku).
 */
class AcknowledgeCheckFunction(private val sku: String, private val id: Int) : (SQLiteConnection) -> MdqAcknowledgeEntity? {
    override fun invoke(connection: SQLiteConnection): MdqAcknowledgeEntity? {
        val statement = connection.prepare("SELECT * FROM mdq_acknowledge_entity WHERE sku = ?")
        try {
            statement.bindText(1, sku)
            // step() returning false means no row matched, which gives null; any further matches
            // are not read.
            return if (statement.step()) MdqAcknowledgeEntity(statement.getText(0)) else null
        } finally {
            statement.close()
        }
    }
}
