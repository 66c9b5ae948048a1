/*
 * Holds one order row: a text id used as the primary key, number, timestamp, an integer state, and
 * a SKU list that the DAO stores as one JSON text column.
 */
package app.lazy

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

@SuppressLint("SimpleDateFormat")
data class OrderEntity(
	@PrimaryKey @ColumnInfo(name = "id") val id: String,
	@ColumnInfo(name = "number") val number: String,
	@ColumnInfo(name = "timestamp") val timestamp: String,
	@ColumnInfo(name = "state") val state: Int,
	@ColumnInfo(name = "productSkus") val productSkus: List<String>,
)
