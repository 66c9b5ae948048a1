/*
 * Draws the planned-orders screen from a ready state: a toolbar, a horizontal row of delivery-day
 * chips, the selected day's time slots, and a confirm button. The caller's expanded flag is passed
 * to every chip renderer. It also decides whether the slot list is cut to six entries, and the
 * show-more entry flips it. Clicks on chips and slots go to the caller's callbacks.
 */
package app.valvolix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.BackToolbar
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixState
import ui.button.Button
import ui.button.ButtonState

@Composable
internal fun ValvoLixContent(
    onRetry: () -> Unit,
    state: ValvoLixState.Ready,
    onAsapItemClick: (PlannedOrderItem) -> Unit,
    onPlannedItemClick: (PlannedOrderItem) -> Unit,
    onItemDelete: (PlannedOrderItem) -> Unit,
    onViewAll: () -> Unit,
    expanded: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.systemBarsPadding(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The toolbar's back action calls onRetry; there is no separate back callback.
        BackToolbar(
            title = stringResource(R.string.planned_orders_title),
            onBack = onRetry
        )
        Spacer(Modifier.height(24.dp))

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            // Each chip is keyed by its day's index field, so those values must be unique within
            // the list. Every chip gets the whole day list plus its own position.
            items(
                count = state.deliveryDays.size,
                key = { state.deliveryDays[it].index }
            ) { index ->
                DayChipRenderer(state.deliveryDays, state, onAsapItemClick, expanded, index)
            }
        }

        // getOrNull handles a selectedIndex outside the list. For example, index 5 with three days
        // gives null, then no slots, then the info view.
        val selectedDay = state.deliveryDays.getOrNull(state.selectedIndex)
        var timeSlots = selectedDay?.timeSlots ?: emptyList()

        // Only the first six slots are shown until the list is expanded
        val displayMoreSlots = timeSlots.size > 6 && expanded.value.not()

        // displayMoreSlots must be computed before this cut. With nine slots collapsed, the flag
        // is true and the list shrinks to six. Checked afterwards, the size could never exceed
        // six.
        if (expanded.value.not()) {
            timeSlots = timeSlots.take(6)
        }

        if (timeSlots.isEmpty()) {
            ValvoLixInfo(modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .weight(1f))
        } else if (timeSlots.size == 1 && timeSlots.last() is AsapItemState) {
            // A lone ASAP slot gets a card instead of a list, and its click goes to
            // onPlannedItemClick.
            DeliveryWindowCard(
                timeSlots.first() as AsapItemState, { onPlannedItemClick(it) },
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .weight(1f)
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Slots are keyed by title, so two slots with the same title on one day would give
                // duplicate keys.
                items(
                    count = timeSlots.size,
                    key = { timeSlots[it].title }
                ) { index ->
                    SlotButtonRenderer(timeSlots, index, onPlannedItemClick)
                }
                if (displayMoreSlots) {
                    item {
                        // Once expanded, displayMoreSlots is false, so this entry vanishes and the
                        // screen offers no way to collapse the list.
                        DisplayMoreButton(onClick = { expanded.value = expanded.value.not() })
                    }
                }
            }
        }

        // The confirm button shows only when the selected day has slots. Its enabled flag comes
        // from state, and a click calls onViewAll.
        if (timeSlots.isNotEmpty()) {
            Button(
                state = ButtonState.primary(
                    label = stringResource(R.string.planned_order_confirm_button),
                    enabled = state.isConfirmEnabled
                ),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(), onClick = onViewAll
            )
        }
    }
}
