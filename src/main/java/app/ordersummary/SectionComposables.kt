/*
 * Lays out a scrollable fee explanation screen: a centred title, then one titled row per fee in
 * list order, then a full-width primary button. All content comes from an
 * OrderSummaryFeeExplanationsState, and its onCtaClick is handed straight to the button. Each
 * titled row stacks a footnote-styled title above a heading-styled description.
 */
package app.ordersummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import ui.button.Button
import ui.button.ButtonState

@Composable
private fun showTitledRow(title: String, description: String, modifier: Modifier) {
    Column(modifier) {
        Text(title, style = TextStyles.footnote)
        Text(description, Modifier.padding(top = 8.dp), style = TextStyles.heading)
    }
}

@Composable
fun showSection(state: OrderSummaryFeeExplanationsState, modifier: Modifier = Modifier) {
    // Because verticalScroll comes before padding, the padding lies inside the scrolled content
    // and scrolls with it.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Text(
            state.title,
            Modifier.padding(top = 18.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyles.caption
        )
        // The first fee row sits further below the title than the rows between fees
        state.fees.forEachIndexed { index, fee ->
            showTitledRow(fee.title, fee.description, Modifier.padding(top = if (index == 0) 32.dp else 24.dp))
        }
        // With an empty fee list, the button follows the title directly at 22 dp.
        Button(
            ButtonState.primary(state.ctaText),
            Modifier.fillMaxWidth().padding(top = 22.dp),
            state.onCtaClick
        )
    }
}
