/*
 * Draws one collection card as a rounded Surface of fixed size. Its content and click handling go
 * to CategoryDetailEvent. The caller's modifier comes before the fixed size, so
 * CollectionSection's 8dp start padding lies outside the 164 by 150 dp card.
 */
package app.collection2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Surface

@Composable
fun CollectionItem(
    state: CollectionSectionItemState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Surface(
    modifier
        .width(164.dp)
        .height(150.dp),
    shape = RoundedCornerShape(16.dp),
) {
    // The inner content gets a fresh Modifier, so the caller's test tag and padding apply only to
    // the Surface.
    CategoryDetailEvent(
        modifier = Modifier,
        state = state,
        onClick = onClick,
    )
}
