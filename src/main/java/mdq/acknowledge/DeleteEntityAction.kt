package mdq.acknowledge

import androidx.sqlite.SQLiteConnection

// Writes the entity through the DAO's insert adapter (insert or replace).
class DeleteEntityAction(
    private val repository: AcknowledgeDaoImpl,
    private val entity: MdqAcknowledgeEntity,
) : (SQLiteConnection) -> Unit {
    /**
     * AcknowledgeDaoImpl.insert runs this with inTransaction = true, so the write commits as one
     * unit.
     */
    override fun invoke(_connection: SQLiteConnection) {
        repository.insertAdapter.insert(_connection, entity)
    }
}
