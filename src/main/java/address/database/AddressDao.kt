/*
 * Declares suspend access to address_item_entity, reading rows newest first or by remoteId, and
 * writing with replace-on-conflict or a full wipe.
 */
package address.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AddressDao {

    @Query("SELECT * FROM address_item_entity ORDER BY timestampMillis DESC")
    suspend fun getAll(): List<AddressEntity>

    /**
     * Returns null when no row has that remoteId.
     */
    @Query("SELECT * FROM address_item_entity WHERE remoteId = :remoteId")
    suspend fun findByRemoteId(remoteId: String): AddressEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(address: AddressEntity)

    @Query("DELETE FROM address_item_entity")
    suspend fun deleteAll()
}
