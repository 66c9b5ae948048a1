/*
 * Immutable state for one recent-order card, read by RecentOrdersList. Its swimlane state supplies
 * both the product row and, by default, the shown item count.
 */
package app.highlight

import androidx.compose.ui.graphics.Color
import app.layout.ButtonStyleHost
import app.swimlane.EnhancedSwimlaneState
import app.orderagain2.TileSource

data class RecentOrdersItemState(
    val id: String,
    val listPosition: Int,
    val title: String,
    val status: TileSource,
    val address: String,
    val titleColor: Color,
    val backgroundColor: Color,
    val enhancedSwimlaneState: EnhancedSwimlaneState,
) : ButtonStyleHost
