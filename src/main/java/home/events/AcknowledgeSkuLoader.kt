/*
 * Turns every row of mdq_acknowledge_entity into an entity built from the text of its first
 * column, in the order the query returns them.
 */
package home.events

import androidx.sqlite.SQLiteConnection
import mdq.acknowledge.MdqAcknowledgeEntity

/**
 * Reads every row of mdq_acknowledge_entity (AcknowledgeDao.getAll).
 */
class AcknowledgeSkuLoader(private val id: Int) : (SQLiteConnection) -> List<MdqAcknowledgeEntity> {
    override fun invoke(connection: SQLiteConnection): List<MdqAcknowledgeEntity> {
        val statement = connection.prepare("SELECT * FROM mdq_acknowledge_entity")
        try {
            val result = mutableListOf<MdqAcknowledgeEntity>()
            while (statement.step()) {
                result.add(MdqAcknowledgeEntity(statement.getText(0)))
            }
            return result
        } finally {
            // Closing in finally releases the statement even when stepping or reading a row
            // throws.
            statement.close()
        }
    }
}
