/*
 * Draws the delivery-time picker screen. ValvoLixContent collects the view model's state and shows
 * one of three screens: a back-only toolbar while loading, a toolbar with back and refresh on
 * error, and ReadyContent once the schedule is ready. Each user action becomes a LoadingState
 * event passed to viewModel.onEvent. The composables keep no schedule data of their own.
 * ReadyContent holds just one piece of local UI state, whether the day chips are open; the
 * selected day and each slot's status come from ValvoLixState.Ready.
 */
package app.valvolix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.clickableWithRipple
import app.ui2.HeaderModel
import app.ui2.HeaderWithInfoAndIcon
import ui.button.ButtonSelection
import ui.button.ButtonSelectionState
import compose.lambdas.Chip
import compose.lambdas.ChipState
import com.melvotec.consumer.feature.valvolix.R
import com.melvotec.consumer.feature.valvolix.presentation.LoadingState
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixState
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel

/**
 * Shared spacing, used both as the inset from the screen edges and as the gap between chips and
 * between time-slot rows.
 */
private val padding = 16.dp

@Composable
fun DeliveryWindowCard(
    item: AsapItemState,
    onClick: (AsapItemState) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // Swaps every occurrence of the highlight string in the subheader template for item.eta,
        // matching case exactly because ignoreCase is false. For example, template "Arrives in X"
        // with highlight "X" and eta "20 min" becomes "Arrives in 20 min". If the highlight text
        // is not in the template, the template is shown unchanged. The result is wrapped in a
        // plain AnnotatedString, so the inserted eta carries no extra styling.
        val subheaderText = stringResource(id = R.string.asap_modal_subheader)
            .replace(stringResource(R.string.asap_modal_subheader_highlight), item.eta, false)

        HeaderWithInfoAndIcon(
            HeaderModel.Dynamic(
                stringResource(R.string.planned_orders_card_title),
                AnnotatedString(subheaderText),
                R.drawable.ic_info
            )
        )

        // The click hands the whole AsapItemState back to the caller rather than an index, so the
        // caller decides what selecting it means.
        ButtonSelection(
            state = ButtonSelectionState(
                label = item.title,
                textStyle = TextStyles.label,
                backgroundColor = AppColors.selectedBackground,
                borderColor = AppColors.selectedBorder,
                iconOrImageContainer = 2,
                isSelected = false,
                isEnabled = true,
                isIconVisible = false
            ),
            onUserClick = { onClick(item) },
            modifier = Modifier.padding(horizontal = padding, vertical = 24.dp)
        )
    }
}

@Composable
fun DisplayMoreButton(onClick: () -> Unit) {
    // Padding comes before clip and clickableWithRipple, so the touch area and ripple stay inside
    // the 16 dp inset. Clipping before the click modifier keeps the ripple within the rounded
    // shape, whose corners are 80 percent of the smaller side.
    Row(
        modifier = Modifier
            .padding(horizontal = padding)
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(80))
            .clickableWithRipple(onClick = { onClick() }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.plan_order_display_more_timeframe_button),
            style = TextStyles.caption.copy(color = AppColors.accent)
        )
        // The chevron sits after the label with a 16 dp gap and uses the same accent tint as the
        // text.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_down_2),
            contentDescription = "Display more",
            modifier = Modifier.padding(start = 16.dp),
            tint = AppColors.accent
        )
    }
}

@Composable
fun ValvoLixInfo(modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier, so callers may pass null to get the header
    // with no extra layout.
    HeaderWithInfoAndIcon(
        HeaderModel.Static(
            R.string.planned_orders_header_title,
            R.string.planned_orders_header_description,
            R.drawable.ic_info_circle
        ),
        modifier ?: Modifier
    )
}

@Composable
fun ToolbarWithRefresh(
    onBackButtonClick: () -> Unit,
    onRefreshClick: () -> Unit
) {
    // Each toolbar wraps itself in its own MaterialTheme and Scaffold with an empty body, so it
    // can be shown on its own as the whole screen for a loading or error state.
    MaterialTheme {
        Scaffold(
            topBar = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(
                        onClick = onBackButtonClick
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "close"
                        )
                    }
                    // weight(1f) makes the title take the free width, which pushes the refresh
                    // button to the far end of the row.
                    Text(
                        text = stringResource(R.string.plan_order_toolbar_title_builder),
                        modifier = Modifier.weight(1f)
                    )
                    IconButton(onClick = onRefreshClick) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_refresh),
                            contentDescription = stringResource(R.string.content_desc_refresh)
                        )
                    }
                }
            }
        ) {
            // No Scaffold content needed - toolbar is self-contained
        }
    }
}

@Composable
fun ToolbarWithBack(onBackButtonClick: () -> Unit) {
    MaterialTheme {
        Scaffold(
            topBar = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(
                        onClick = onBackButtonClick
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back_button),
                            contentDescription = "back"
                        )
                    }
                    // The title has no weight, so it sits directly after the back icon.
                    Text(text = stringResource(R.string.plan_order_toolbar_title_builder))
                }
            }
        ) {
            // No Scaffold content needed - toolbar is self-contained
        }
    }
}

/**
 * Draws the ready screen: info header, an optional day picker, the time slots of the selected day,
 * then the later and confirm buttons. Every callback only reports an index or item upward. The
 * screen changes only when the view model emits a new Ready state. The open or closed state of the
 * chips is kept with remember, so it lasts across recompositions but resets when ReadyContent
 * leaves composition, for example on a switch to Loading and back.
 */
@Composable
fun ReadyContent(
    state: ValvoLixState.Ready,
    onBackButtonClick: () -> Unit,
    onTimeSlotClick: (PlannedOrderItem) -> Unit,
    onDayClick: (Int) -> Unit,
    onConfirmClick: () -> Unit,
    onLaterClick: (Int) -> Unit
) {
    // Whether the day picker is shown
    val isDropDownExpanded = remember { mutableStateOf(false) }

    MaterialTheme {
        // The Scaffold's contentPadding is applied to the Column so the content is not drawn under
        // the top bar.
        Scaffold(
            topBar = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(
                        onClick = onBackButtonClick
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_back_button),
                            contentDescription = "back"
                        )
                    }
                    Text(text = stringResource(R.string.plan_order_toolbar_title_builder))
                }
            }
        ) { contentPadding ->
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
            ) {
                // A modifier is passed here, so the null fallback in ValvoLixInfo is not used on
                // this screen.
                ValvoLixInfo(modifier = Modifier.padding(padding))

                // The day picker is offered when the schedule has more than one day.
                if (state.deliveryDays.size > 1) {
                    // This button only opens the chips. The only thing that closes them again is
                    // choosing a day.
                    DisplayMoreButton(
                        onClick = { isDropDownExpanded.value = true }
                    )
                }

                if (isDropDownExpanded.value) {
                    LazyRow(
                        contentPadding = PaddingValues(padding),
                        horizontalArrangement = Arrangement.spacedBy(padding),
                    ) {
                        // Day titles serve as lazy keys, so titles must be unique within
                        // deliveryDays; Compose lazy lists throw on duplicate keys.
                        items(state.deliveryDays, key = { day -> day.title }) { day ->
                            val chipModel = if (state.selectedIndex == day.index) {
                                // A chip shows as selected when the day's own index field equals
                                // selectedIndex, not its position in the list.
                                ChipState.createPrimary(
                                    label = day.title,
                                    isSelected = true,
                                    isEnabled = true
                                )
                            } else {
                                ChipState.createPrimary(
                                    label = day.title,
                                    isSelected = false,
                                    isEnabled = true
                                )
                            }
                            // A click reports the day's index and hides the chips in the same
                            // handler. The highlight moves only after the view model emits a new
                            // selectedIndex.
                            Chip(
                                state = chipModel,
                                modifier = Modifier.widthIn(min = 140.dp),
                                onClick = {
                                    onDayClick(day.index)
                                    isDropDownExpanded.value = false
                                }
                            )
                        }
                    }
                }

                // weight(1f) gives the slot list the leftover height, so the two buttons below
                // stay visible at the bottom.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(padding)
                ) {
                    // Here selectedIndex is used as a list position, while the chips compare it
                    // with day.index. The two agree only when each day's index equals its
                    // position. An out-of-range index gives null and then an empty list, so no
                    // slots show instead of a crash; with three days and selectedIndex 5 the list
                    // is empty. Slot titles are keys, so they must be unique within a day.
                    items(state.deliveryDays.getOrNull(state.selectedIndex)?.timeSlots.orEmpty(), key = { timeSlot -> timeSlot.title }) { timeSlot ->
                        val buttonState = when (timeSlot.status) {
                            // The when has no else branch and is used as a value, so it must cover
                            // every ItemState. A new status will not compile until it gets a
                            // branch here.
                            PlannedOrderItem.ItemState.DEFAULT -> ButtonSelectionState.Factory.regular(
                                label = timeSlot.title
                            )
                            PlannedOrderItem.ItemState.DISABLED -> ButtonSelectionState.Factory.createLabelOnly(
                                label = timeSlot.title
                            )
                            // Selected slots are built directly with the selected colors and
                            // isSelected set to true.
                            PlannedOrderItem.ItemState.SELECTED -> ButtonSelectionState(
                                label = timeSlot.title,
                                textStyle = TextStyles.label,
                                backgroundColor = AppColors.selectedBackground,
                                borderColor = AppColors.selectedBorder,
                                iconOrImageContainer = 2,
                                isSelected = true,
                                isEnabled = true,
                                isIconVisible = false
                            )
                        }
                        // The whole slot item goes to the view model, which decides how slot
                        // statuses change.
                        ButtonSelection(
                            state = buttonState,
                            onUserClick = { onTimeSlotClick(timeSlot) },
                            modifier = Modifier.padding(horizontal = padding)
                        )
                    }
                }

                // The later button sends the currently selected day index, not a time slot.
                Button(
                    onClick = { onLaterClick(state.selectedIndex) },
                    modifier = Modifier
                        .padding(horizontal = padding)
                        .fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.plan_order_later_button))
                }

                // Confirming needs a selected slot; the view model refuses it otherwise.
                Button(
                    onClick = onConfirmClick,
                    enabled = state.isConfirmEnabled,
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.plan_order_confirm_button))
                }
            }
        }
    }
}

@Composable
fun ValvoLixContent(viewModel: ValvoLixViewModel) {
    // collectAsState subscribes to the view model's state and recomposes this function on each new
    // value.
    val state by viewModel.mutableState.collectAsState()

    // Loading is matched by equality, while Error and Ready are matched by type. On error only a
    // refresh action is offered, which sends LoadTimeSlots to load again.
    when (state) {
        ValvoLixState.Loading -> ToolbarWithBack(
            onBackButtonClick = { viewModel.onEvent(LoadingState.OnBackButtonClick) }
        )
        is ValvoLixState.Error -> ToolbarWithRefresh(
            onBackButtonClick = { viewModel.onEvent(LoadingState.OnBackButtonClick) },
            onRefreshClick = { viewModel.onEvent(LoadingState.LoadTimeSlots) }
        )
        is ValvoLixState.Ready -> ReadyContent(
            state = state as ValvoLixState.Ready,
            onBackButtonClick = { viewModel.onEvent(LoadingState.OnBackButtonClick) },
            onTimeSlotClick = { viewModel.onEvent(LoadingState.OnTimeSlotClick(it)) },
            onDayClick = { viewModel.onEvent(LoadingState.OnDayClick(it)) },
            onConfirmClick = { viewModel.onEvent(LoadingState.OnConfirmClick) },
            onLaterClick = { viewModel.onEvent(LoadingState.OnLaterClick(it)) },
        )
    }
}
