/*
 * Draws the scrollable fee explanation sheet: a caption, the delivery slot table or a same-day
 * message, one titled text block per fee, and a full-width OK button. Fees are rendered in two
 * passes: first the rush, no-rush and express fees in that fixed order, then every other fee in
 * list order. Placeholders in descriptions are swapped for the fee's threshold or formatted price.
 * The late-night fee can show a table instead of text.
 */
package app.fees

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import app.cart.model.PriceFormatter
import app.cart.summary.TableData
import app.cart.summary.renderTable
import androidx.compose.material.Text
import kotlinx.collections.immutable.ImmutableList
import ui.button.Button
import ui.button.ButtonState

/**
 * Stacks the title in footnote style above the message in heading style, with 8dp between them,
 * and holds no state.
 */
@Composable
fun showMessageDialog(
  title: String,
  message: String,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    Text(
      text = title,
      style = TextStyles.footnote,
    )
    Text(
      message,
      modifier = Modifier.padding(top = 8.dp),
      style = TextStyles.heading,
    )
  }
}

@Composable
fun showFeeBreakdown(
  deliveryFees: TableData,
  fees: ImmutableList<DeliveryFee>,
  lateNightFees: TableData,
  expanded: Boolean,
  onCtaClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Padding comes after verticalScroll, so it belongs to the scrolled content and scrolls with it.
  Column(
    modifier = modifier
      .verticalScroll(rememberScrollState())
      .padding(horizontal = 16.dp, vertical = 24.dp),
  ) {
    Text(
      text = stringResource(R.string.fees_order_delivery_slot_description),
      modifier = Modifier
        .padding(top = 18.dp)
        .fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = TextStyles.caption,
    )
    Text(
      text = stringResource(R.string.fees_order_delivery_table_header),
      modifier = Modifier
        .padding(top = 32.dp)
        .fillMaxWidth(),
      textAlign = TextAlign.Start,
      style = TextStyles.footnote,
    )
    // With no table keys there are no slots to tabulate, so a fixed same-day message takes the
    // table's place.
    if (deliveryFees.tableKeys.isEmpty()) {
      Text(
        text = stringResource(R.string.fees_same_day_message),
        modifier = Modifier.padding(top = 12.dp),
        style = TextStyles.heading,
      )
    } else {
      renderTable(
        deliveryFees,
        R.string.fees_order_delivery_4_hour_slot_column_title,
        R.string.fees_order_delivery_table_header,
        Modifier.padding(top = 12.dp),
        expanded,
      )
    }

    // The three fees pulled out here are always rendered before the rest, in this fixed order,
    // wherever they sit in fees. Matching is by equality with the fee objects.
    val (
      priorityDeliveryFee,
      noRushDeliveryFee,
      newExpressFee,
    ) =
      Triple<DeliveryFee, DeliveryFee, DeliveryFee>(DeliveryFee.RushFee, DeliveryFee.NoRushFee, DeliveryFee.ExpressFee)

    // Priority delivery, no rush delivery and the express delivery fee are shown before all other fees
    if (fees.contains(priorityDeliveryFee)) {
      // Unlike the other two, this block takes its title and description from fixed resources
      // rather than from the fee's titleRes and descriptionRes.
      showMessageDialog(
        stringResource(R.string.fees_priority_rush_fee),
        stringResource(R.string.fees_priority_rush_fee_description),
        Modifier.padding(top = 24.dp),
      )
    }

    if (fees.contains(noRushDeliveryFee)) {
      showMessageDialog(
        stringResource(noRushDeliveryFee.titleRes),
        stringResource(noRushDeliveryFee.descriptionRes),
        Modifier.padding(top = 24.dp),
      )
    }

    if (fees.contains(newExpressFee)) {
      showMessageDialog(
        stringResource(newExpressFee.titleRes),
        stringResource(newExpressFee.descriptionRes),
        Modifier.padding(top = 24.dp),
      )
    }

    // Drops the three fees already shown so they are not drawn twice. For example, fees
    // [ServiceFee, ExpressFee, RushFee] render as Rush, Express, then Service. Duplicates of any
    // other fee in the list are each rendered.
    val remainingFees = fees.filter { it !in listOf(priorityDeliveryFee, noRushDeliveryFee, newExpressFee) }

    for (currentFee in remainingFees) {
      // Each string is resolved for every fee, even when the late-night branch below ignores it.
      val description = when (currentFee) {
        is DeliveryFee.SmallOrderFee -> {
          // Replaces every case-sensitive occurrence of the placeholder text with the threshold
          // string as given.
          stringResource(currentFee.descriptionRes).replace(stringResource(R.string.fees_small_order_placeholder), currentFee.threshold, false)
        }
        is DeliveryFee.StorageFee -> {
          // The price is formatted with PriceFormatter.format2 before it goes into the
          // placeholder.
          stringResource(currentFee.descriptionRes).replace(
            stringResource(R.string.fees_storage_placeholder),
            PriceFormatter.format2(currentFee.price, false),
            false
          )
        }
        is DeliveryFee.PharmaFee -> {
          stringResource(currentFee.descriptionRes).replace(
            stringResource(R.string.pharma_fees_placeholder),
            PriceFormatter.format2(currentFee.price, false),
            false
          )
        }
        else -> stringResource(currentFee.descriptionRes)
      }

      when (currentFee) {
        // When the late-night table has no keys, the late-night fee falls through to the plain
        // title and description block.
        DeliveryFee.NorleNor if lateNightFees.tableKeys.isNotEmpty() -> {
          Text(
            text = stringResource(R.string.order_summary_late_night_delivery_slot_text),
            modifier = Modifier.padding(top = 24.dp),
            style = TextStyles.footnote,
          )
          renderTable(
            lateNightFees,
            R.string.order_summary_late_night_delivery_column_title,
            R.string.order_summary_late_night_delivery_slot_column_title,
            Modifier.padding(top = 8.dp),
          )
        }

        else -> showMessageDialog(stringResource(currentFee.titleRes), description, Modifier.padding(top = 24.dp))
      }
    }

    // Clicking only forwards to onCtaClick; closing or changing the sheet is left to the caller.
    Button(
      state = ButtonState.primary(stringResource(R.string.common_ok)),
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 22.dp),
      onClick = { onCtaClick() },
    )
  }
}
