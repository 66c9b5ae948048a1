/*
 * Lays out a placeholder title bar, an 8dp gap, and then a horizontally scrolling LazyRow that
 * declares five items.
 */
package app.swimlane

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.material.PlaceholderColor
import app.compose.placeholder.placeholder

@Composable
fun ProductRowSection(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // The bar spans 30% of the width and is 24dp tall with 4dp corners; it is built by passing
        // that modifier chain to placeholder along with PlaceholderColor.
        Box(
            modifier = placeholder(
                PlaceholderColor,
                Modifier
                    .fillMaxWidth(0.3f)
                    .height(24.dp)
                    .clip(RoundedCornerShape(4.dp))
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        LazyRow(content = {
            items(5) {

            }
        })

    }

}
