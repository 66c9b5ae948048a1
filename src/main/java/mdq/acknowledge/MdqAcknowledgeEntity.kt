/*
 * Room entity whose only column, sku, is also its primary key.
 */
package mdq.acknowledge

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mdq_acknowledge_entity")
data class MdqAcknowledgeEntity(
    @PrimaryKey val sku: String,
)
