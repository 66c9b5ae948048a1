/*
 * Draws the recent-orders header row with the title filling the remaining width. When the state
 * carries a button state, an 8dp spacer and a button follow the title. The click callback is read
 * through rememberUpdatedState, so the remembered action can reach the newest callback without
 * being rebuilt each time the caller passes a new lambda.
 */
package app.highlight

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import ui.button.Button

@Composable
fun RecentOrdersHeader(
    state: RecentOrdersHeaderState,
    onContentButtonClicked: (String) -> Unit,
    modifier: Modifier
) {
    // The returned State object keeps its identity across recompositions while its value follows
    // the latest onContentButtonClicked.
    val onContentButtonClickedState = rememberUpdatedState(onContentButtonClicked)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = state.title,
            style = TextStyles.foodInfoFreshProductCaption
        )
        // A missing buttonState and one whose inner state is null both hide the spacer and the
        // button.
        val buttonState = state.buttonState?.state
        if (buttonState != null) {
            Spacer(Modifier.width(8.dp))
            Button(
                type = buttonState,
                onClick = remember(onContentButtonClickedState, state) {
                    // The keys are the stable State holder and the header state, so a new action
                    // is built only when state changes.
                    RecentOrdersHeaderAction(state, onContentButtonClickedState, 0)
                }
            )
        }
    }
}
