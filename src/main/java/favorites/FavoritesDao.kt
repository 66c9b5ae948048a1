/*
 * Room data-access contract for favorite_entity: an upsert, a delete and lookups by productId, all
 * suspending, which FavoritesDaoImpl implements.
 */
package favorites

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FavoritesDao {
    /**
     * REPLACE overwrites an existing row with the same productId instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: FavoriteEntity)

    @Query("DELETE FROM favorite_entity WHERE productId = :productId")
    suspend fun deleteByProductId(productId: String)

    @Query("SELECT * FROM favorite_entity WHERE productId = :productId")
    suspend fun getByProductId(productId: String): FavoriteEntity?

    @Query("SELECT * FROM favorite_entity")
    suspend fun getAll(): List<FavoriteEntity>
}
