/*
 * Renders the address-type picker as a horizontally scrolling row of items, each an icon over a
 * label whose tint shows whether it is selected. addressTypeSelector owns the row's LazyListState
 * and a composition-bound coroutine scope, and hands both to SelectAddressTypeSuspend each time
 * state.selectedType changes. The row's items come from AddressTypeRowContent, which also receives
 * onEvent. addressActionRow wraps one item in a clickable Surface and applies the caller's
 * modifier to it.
 */
package address.picker

import app.address6.AddressIntent
import app.address6.AddressUiStateHolder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import theme.Primary

@Composable
fun addressActionRow(
    state: AddressTypeIconState,
    text: String,
    titleResUri: Modifier = Modifier,
    color: Color = Primary,
    onClick: () -> Unit
) {
    // titleResUri is the Surface's modifier, so any size, padding or tag a caller passes applies
    // to the whole clickable area.
    Surface(
        modifier = titleResUri,
        onClick = onClick,
        content = {
            addressActionRowContent(state, text, color)
        }
    )
}

/** One type's icon over its title; the selected one in the row's colour, the others grey. */
@Composable
private fun addressActionRowContent(state: AddressTypeIconState, text: String, color: Color) {
    val tint = if (state.isSelected) color else Color.Gray
    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no content description, which leaves the text below as the item's readable
        // label.
        Icon(painter = painterResource(state.id), contentDescription = null, tint = tint)
        Text(text = text, color = tint)
    }
}

@Composable
fun addressTypeSelector(
    modifier: Modifier,
    state: AddressUiStateHolder,
    onEvent: (AddressIntent) -> Unit
) {
    val addressBoxPadding = 8.dp
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(addressBoxPadding)
    ) {
        // This scope is remembered for this composition and is passed into
        // SelectAddressTypeSuspend rather than using the effect's own scope.
        val coroutineScope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()
        // Negative offset of 16dp, in pixels
        val scrollOffset = -with(LocalDensity.current) { 16.dp.roundToPx() }
        // Keyed on selectedType, so the effect runs on first composition and restarts, cancelling
        // any earlier run, whenever the selection changes.
        LaunchedEffect(state.selectedType) {
            SelectAddressTypeSuspend(
                scope = coroutineScope,
                controller = lazyListState,
                state = state,
                index = scrollOffset
            ).invoke()
        }
        // AddressTypeRowContent(state, onEvent) yields a function that is applied to the
        // LazyListScope receiver to declare the items, and sharing addressBoxPadding keeps item
        // spacing equal to the Column's.
        LazyRow(
            modifier = Modifier.testTag("addressLocationTypeSelection"),
            content = {
                AddressTypeRowContent(state, onEvent)(this)
            },
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(addressBoxPadding)
        )
    }
}
