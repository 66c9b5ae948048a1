/*
 * Renders the toolbar delivery button from a ButtonState. DeliveryButton maps each state to a
 * label, an optional icon and a clickable flag. It passes them to PdtContent, which draws one
 * shared layout: an inner pill holding the icon and label and, when clickable, a rounded, tappable
 * outer row ending in a chevron. InvisibleState draws nothing, and ClosedState is given no click
 * handler.
 */
package app.ui.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.foundation.conditional
import app.compose.foundation.clickable as safeClickable
import app.compose.foundation.testTag as withTestTag
import app.agecheck.AppColors
import app.agecheck.TextStyles

@Composable
internal fun DeliveryButton(
  state: ButtonState,
  onClick: () -> Unit,
) {
  // ButtonState is sealed, so this when must list every subtype, and a new state needs its own
  // branch here.
  when (state) {
    is PdtState -> {
      PdtContent(
        text = state.text,
        iconRes = R.drawable.ic_tab_basket_open,
        isClickable = state.isClickable,
        onClick = onClick,
      )
    }

    ScheduleState -> {
      PdtContent(
        text = stringResource(R.string.delivery_option_schedule),
        iconRes = R.drawable.ic_tab_schedule,
        isClickable = true,
        onClick = onClick,
      )
    }

    is TimeslotState -> {
      PdtContent(
        text = state.slot,
        iconRes = R.drawable.ic_tab_basket_open,
        isClickable = true,
        onClick = onClick,
      )
    }

    PickSlotState -> {
      PdtContent(
        text = stringResource(id = R.string.toolbar_pick_slot),
        iconRes = null,
        isClickable = true,
        onClick = onClick,
      )
    }

    // Drawn exactly like PickSlotState, with the same text, no icon and a click handler.
    SlotInvalidState -> {
      PdtContent(
        text = stringResource(id = R.string.toolbar_pick_slot),
        iconRes = null,
        isClickable = true,
        onClick = onClick,
      )
    }

    // Not clickable, so onClick is not passed and the default no-op applies, and neither a chevron
    // nor the button background appears.
    ClosedState -> {
      PdtContent(
        text = stringResource(id = R.string.drawer_closed) ,
        iconRes = R.drawable.ic_clock,
        isClickable = false,
      )
    }

    // Emits no UI at all, so the button takes up no space.
    InvisibleState -> {
    }
  }
}

@Composable
private fun PdtContent(
  text: String?,
  @DrawableRes iconRes: Int?,
  isClickable: Boolean,
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
) {
  // In the clickable branch, clip comes before the click handler and background, so the fill drawn
  // after it stays inside the 50dp rounded shape. The other branch keeps only the 40dp height.
  Row(
    modifier = if (isClickable) {
      Modifier
        .height(40.dp)
        .clip(RoundedCornerShape(50.dp))
        .safeClickable(onClick = { onClick() })
        .background(AppColors.buttonBackground)
        .padding(4.dp)
    } else {
      Modifier.height(40.dp)
    },
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Row(
      modifier = Modifier
        .background(AppColors.chipBackground, RoundedCornerShape(50.dp))
        .padding(horizontal = 8.dp, vertical = 4.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The icon is optional; PickSlotState and SlotInvalidState pass null and show text only.
      if (iconRes != null) {
        Image(
          painter = painterResource(id = iconRes),
          contentDescription = null,
          modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(end = 4.dp),
          colorFilter = ColorFilter.tint(AppColors.textPrimary),
        )
      }

      // A null text shows as empty. When there is no icon, conditional is given a 54dp minimum
      // width for the label.
      Text(
        text = text.orEmpty(),
        modifier = Modifier
          .withTestTag("pdtLabel")
          .conditional(iconRes == null, { Modifier.widthIn(min = 54.dp) }),
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = TextStyles.bodyStrongSmall,
      )
    }

    // The chevron follows the same flag as the click handler, so only tappable states show it.
    if (isClickable) {
      Image(
        painter = painterResource(id = R.drawable.ic_chevron_down),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterVertically),
        colorFilter = ColorFilter.tint(AppColors.textPrimary),
      )
    }
  }
}
