/*
 * Lays out a header row holding a single 36 dp button, inset 16 dp from the start, that calls
 * onBack when clicked.
 */
package app.map

import E.h_2
import app.compose.material.y1_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import v0.d_2

@Composable
fun ScreenHeader(
    modifier: Modifier,
    onBack: () -> Unit
) {
    Row(
        horizontalArrangement = h_2.g,
        verticalAlignment = d_2.a_2.j,
        modifier = modifier
    ) {
        // Padding comes first so the 16 dp inset stays outside the shadow and background. Size
        // comes before background so the fill covers exactly the 36 dp shape.
        y1_2(
            onClick = onBack,
            modifier = Modifier
                .padding(start = 16.dp)
                .shadow(4.dp, N.g_2.a)
                .size(36.dp)
                .background(AppColors.u, N.g_2.a),
            content = MapTransitions.fadeSpec
        )
    }
}
