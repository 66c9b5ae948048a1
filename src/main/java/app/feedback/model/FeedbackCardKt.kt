/*
 * Draws a FeedbackCardState as a full-width white card whose single row runs the state's onClick
 * when tapped. The icon is a drawable resource tinted with iconTint and centred on a circle of
 * iconBackgroundColor; the title and body stack in a column, and a fixed chevron ends the row.
 * Every value shown comes from the state, so a caller changes the card only by passing a new
 * state.
 */
package app.feedback.model

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles

@Composable
fun FeedbackCard(
    state: FeedbackCardState,
    modifier: Modifier = Modifier
) {
    // The Int overload of RoundedCornerShape takes a percentage, so each corner's radius is 16
    // percent of the card's shorter side.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16),
        backgroundColor = Color.White,
    ) {
        // A clickable row padded by 16: the icon in its 40 dp box, the title and body, and a
        // trailing chevron tinted as the body.
        Row(
            modifier = Modifier.clickable(onClick = state.onClick).padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(40.dp).background(state.iconBackgroundColor, CircleShape), contentAlignment = Alignment.Center) {
                Image(painterResource(state.iconRes), null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(state.iconTint))
            }
            // Weight 1 gives the texts all the width left after the 40 dp icon box and the 24 dp
            // chevron, so long text wraps instead of pushing the chevron out.
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(state.title, color = AppColors.textPrimary, style = TextStyles.footnote)
                Text(state.body, color = AppColors.textSecondary, style = TextStyles.subheading)
            }
            Image(painterResource(R.drawable.ic_order_chevron_right), null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(AppColors.textSecondary))
        }
    }
}
