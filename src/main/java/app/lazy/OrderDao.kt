/*
 * Declares suspend database access for the order_entity table: an insert that replaces any row
 * with the same id, an update matched by primary key, a lookup by id that yields null when absent,
 * and a read of all rows.
 */
package app.lazy

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface OrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(order: OrderEntity)

    @Update
    suspend fun update(order: OrderEntity)

    @Query("SELECT * FROM order_entity WHERE id = :orderId")
    suspend fun getById(orderId: String): OrderEntity?

    @Query("SELECT * FROM order_entity")
    suspend fun getAll(): List<OrderEntity>
}
