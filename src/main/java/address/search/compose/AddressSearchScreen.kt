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

/**
 * Address search screen
 */
@Composable
fun AddressSearchScreen(
  addressSearchViewState: AddressSearchViewState,
  onEvent: (AddressSearchIntent) -> Unit,
  ) {
  Column(modifier = Modifier.fillMaxWidth()) {
    LazyColumn(
      content = remember(addressSearchViewState, onEvent) {
        {
          val searchPlaceItems = addressSearchViewState.searchPlaceItems
          items(
            count = searchPlaceItems.size,
            contentType = ItemAccessor(searchPlaceItems),
            itemContent = IndexedItemContent(searchPlaceItems, onEvent),
          )
        }
      },
    )
    // The hint shows below the list only when there are no results.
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
  // When onClick is null, the row still gets a handler that does nothing. The handler's argument
  // is ignored.
  app.ui2.ListItem(
    modifier = modifier.padding(horizontal = 12.dp),
    headline = title,
    headlineStyle = TextStyles.title,
    supporting = subtitle,
    leading = iconRes,
    onClick = remember(onClick) { { _ -> onClick?.invoke() } }
  )
}

/**
 * Centers the hint title above its secondary text.
 */
@Composable
public fun AddressLabels(
  hint: HintState,
) {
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
