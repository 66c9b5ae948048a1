/*
 * Room row for favorite_entity; the Kotlin property productSku is stored in the productId
 * primary-key column.
 */
package favorites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_entity")
data class FavoriteEntity(
    @PrimaryKey @ColumnInfo(name = "productId") val productSku: String,
    val needsSkuMigration: Boolean
)
