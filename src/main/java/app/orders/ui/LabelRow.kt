/*
 * Shows order progress as a rounded card, with a centred loading caption underneath while loading.
 * All content comes from OrderProgressState, and the card body comes from ProgressCardContent. The
 * caller's modifier applies to the outer column, so the caller controls size and placement.
 */
package app.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.order.OrderProgressState
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.ui2.LoadingAnimation
import com.pickery.app.R

object LabelRow {

    @Composable
    fun render(
        state: OrderProgressState,
        modifier: Modifier,
    ) {
        // Leaves 8dp between the card and the loading caption, and adds no gap when the caption is
        // absent.
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Card(shape = RoundedCornerShape(16.dp)) {
                ProgressCardContent(state)
            }

            // The caption appears only while isLoading is true and is kept to one centred line, so
            // the column's height changes as loading starts and ends.
            if (state.isLoading) {
                Text(
                    text = stringResource(R.string.orders_loading),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.secondary,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = TextStyles.caption,
                )
            }
        }

    }

    /** The card: its title, subtitle, the progress in three steps and, when set, the detail line. */
    @Composable
    private fun ProgressCardContent(state: OrderProgressState) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(text = state.cardTitle, modifier = Modifier.fillMaxWidth(), color = AppColors.textPrimary, style = TextStyles.caption)
            Text(text = state.cardSubtitle, modifier = Modifier.fillMaxWidth(), color = AppColors.textPrimary, style = TextStyles.heading)
            // The progress value is drawn across a fixed count of three steps.
            LoadingAnimation(state.progress, 3, Modifier.fillMaxWidth().padding(vertical = 8.dp))
            // An empty detailTitle adds no row, so no 3dp gap is added for it either.
            if (state.detailTitle.isNotEmpty()) {
                Text(text = state.detailTitle, modifier = Modifier.fillMaxWidth(), color = AppColors.textSecondary, maxLines = 2, style = TextStyles.bodyStrongSmall)
            }
        }
    }
}
