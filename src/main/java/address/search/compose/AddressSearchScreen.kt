/*
 * Builds the address search screen from the view model's state. The screen has a search field,
 * optional current-location and meeting-point rows, and then either the place results or a hint.
 * Every user action goes out as an AddressSearchIntent through one onEvent callback, here the view
 * model's onEvent. The state the view model then emits recomposes the screen. TitleWithIcon draws
 * each row, and a cart warning dialog is watched beside the column.
 */
package address.search.compose

import addresssearch.ui.AddressSearchViewState
import addresssearch.ui.HintState
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import app.agecheck.AppColors
import app.ui2.ListItem
import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.TextField
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.flags.Toggle
import app.permissions.PermissionChecker
import app.ui2.ButtonClickEvent
import app.ui2.ObserveDialogState
import addresssearch.ui.CartWarningData
import com.melvotec.consumer.feature.address.search.R
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel

/**
 * Address search screen
 */
@Composable
internal fun AddressSearchScreen(
  addressSearchViewState: AddressSearchViewState,
  onEvent: (AddressSearchIntent) -> Unit,
  ) {
  Column(modifier = Modifier.fillMaxWidth()) {
    // The list builder is remembered per state and callback, so it is rebuilt only when either one
    // changes. Each rebuild reads the current result list.
    LazyColumn(
      content = remember(addressSearchViewState, onEvent) {
        {
          val searchPlaceItems = addressSearchViewState.searchPlaceItems
          // There is one row per result. ItemAccessor always gives null as the content type, so
          // every row shares one type. IndexedItemContent draws each row at its index.
          items(
            count = searchPlaceItems.size,
            contentType = ItemAccessor(searchPlaceItems),
            itemContent = { index -> IndexedItemContent(searchPlaceItems, onEvent).invoke(this, index) },
          )
        }
      },
    )
    // The hint shows only when there are no results, below the empty list, so any result hides it.
    if (addressSearchViewState.searchPlaceItems.isEmpty()) {
      AddressLabels(addressSearchViewState.searchHint)
    }
  }
}

/**
 * Address/Search result item view
 */
@Composable
public fun TitleWithIcon(
  title: String,
  subtitle: String,
  modifier: Modifier = Modifier,
  @DrawableRes iconRes: Int? = null,
  onClick: (() -> Unit)? = null,
) {
  // Adds 12dp of horizontal padding on top of the caller's modifier. The leading click ignores its
  // argument and calls onClick when one is given; with a null onClick the click does nothing.
  app.ui2.ListItem(
    modifier = modifier.padding(horizontal = 12.dp),
    label = title,
    labelStyle = TextStyles.title,
    supportingLabel = subtitle,
    leadingIconRes = iconRes,
    onLeadingClick = remember(onClick) { { _ -> onClick?.invoke() } }
  )
}

@Composable
internal fun AddressLabels(
  hint: HintState,
) {
  // Centred hint: the title in the primary text colour above the hint text in the secondary
  // colour.
  Column(
    modifier = Modifier.padding(16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = hint.title,
      color = AppColors.textPrimary,
      textAlign = TextAlign.Center,
      style = TextStyles.subheading,
    )
    Text(
      text = hint.text,
      color = AppColors.textSecondary,
      textAlign = TextAlign.Center,
      style = TextStyles.caption,
    )
  }
}

/**
 * The search screen's content: the search field, the current-location row while it has an
 * address, the meeting-point row, the results or their hint, and the cart warning dialog.
 */
@Composable
internal fun AddressSearchContent(
  viewModel: AddressSearchViewModel,
  permissionsHelper: PermissionChecker,
  requestAppSettings: () -> Unit,
  requestPermissionResult: (Boolean, Toggle) -> Unit,
) {
  // Recomposes each time the view model's state flow emits a new state.
  val state by viewModel.state.collectAsState()
  val onEvent: (AddressSearchIntent) -> Unit = viewModel::onEvent
  Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
    searchContent(state, onEvent)
    // Shown only while the state marks the row visible; a click sends OnLocationClick.
    if (state.locationItemState.visible) {
      TitleWithIcon(
        title = state.locationItemState.title,
        subtitle = state.locationItemState.subtitle,
        iconRes = state.locationItemState.iconRes,
        onClick = { onEvent(AddressSearchIntent.OnLocationClick) },
      )
    }
    // The meeting-point row the view model shows once the search opens (outdoorDeliveryItemState): it asks for the
    // location and goes on to the meeting point screen at the phone's position.
    if (state.outdoorDeliveryItemState.visible) {
      TitleWithIcon(
        title = stringResource(R.string.address_search_meeting_point_title),
        subtitle = stringResource(R.string.address_search_meeting_point_subtitle),
        iconRes = R.drawable.ic_location_pin,
        onClick = { onEvent(AddressSearchIntent.OnOutdoorDeliveryClick) },
      )
    }
    // The results or the hint come last, below the field and the optional rows.
    AddressSearchScreen(state, onEvent)
  }
  // Confirming the warning goes on with the address it was raised for.
  ObserveDialogState(
    dialogState = state.alertDialogState,
    onAction = { action ->
      val data = state.alertDialogState.data
      if (action is ButtonClickEvent.PrimaryButtonClick && data is CartWarningData) {
        // Any other button, or dialog data of another type, sends nothing.
        onEvent(AddressSearchIntent.CartWarningConfirmed(data))
      }
    },
  )
}

/** The search field: each change of the text asks for the places matching it. */
@Composable
internal fun searchContent(
  state: AddressSearchViewState,
  onEvent: (AddressSearchIntent) -> Unit,
) {
  // The change handler is remembered per shown text, so each edit is compared with the text
  // displayed when it was made.
  TextField(
    value = state.searchTextValue,
    onValueChange = remember(state.searchTextValue, onEvent) { SearchTextChangeHandler(state.searchTextValue, onEvent) },
    modifier = Modifier.fillMaxWidth().padding(16.dp),
    placeholder = { Text(stringResource(R.string.address_search_placeholder)) },
    singleLine = true,
  )
}
