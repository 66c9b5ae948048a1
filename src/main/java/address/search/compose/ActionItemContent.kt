/*
 * Renders one lazy-list row that offers the current-location action. Its title, subtitle and icon
 * come from resources, and a click sends OnCurrentLocationClick through the given callback. The
 * click lambda is remembered per callback, so recomposition reuses it.
 */
package address.search.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent

public class ActionItemContent(private val onAction: (AddressSearchIntent) -> Unit) : LazyItemScope.() -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    TitleWithIcon(
        title = stringResource(R.string.address_search_action_title),
        subtitle = stringResource(R.string.address_search_action_subtitle),
        iconRes = R.drawable.ic_location_no,
        modifier = Modifier,
        onClick = remember(onAction) { { onAction(AddressSearchIntent.OnCurrentLocationClick) } },
    )
  }
}
