/*
 * Draws a row of count tappable stars, evenly spaced, with the first currentRating stars yellow
 * and the rest light grey. A tap updates the local rating at once and reports the 1-based value to
 * onClick.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object RatingStars {
    @Composable
    fun RatingStarsContent(
        rating: Int,
        count: Int = 5,
        onClick: (Int) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Because the local state is remembered with rating as its key, a new rating from the
        // caller throws away any value set by taps.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Local copy of the rating, updated when a star is clicked
            var currentRating by remember(rating) { mutableIntStateOf(rating) }
            // Indices run from 0 to count-1 but ratings start at 1, so star i is lit when i <
            // currentRating. With rating 3 and count 5, stars 0–2 are yellow and 3–4 grey; a count
            // of 0 draws no stars.
            for (i in 0..<count) {
                IconButton(
                    onClick = {
                        currentRating = i + 1
                        onClick(i + 1)
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.Star,
                        contentDescription = "${i + 1} stars",
                        tint = if (i < currentRating) Color.Yellow else Color.LightGray
                    )
                }
            }
        }
    }
}
