/*
 * Renders a price summary as a column of rows that all share one row layout. feesSheet stacks the
 * title, each line item and optional extra fee through OrderSummaryItem, then the total and an
 * optional refund through OrderSummaryTotal, and ends with a clickable help text. Both wrappers
 * map their input into an OrderSummaryRowState and pass it to OrderSummaryRow. The row puts the
 * label and optional description at the start, a weighted spacer, then up to three end-aligned
 * values, each drawn only when it is not blank.
 */
package app.ordersummary

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.testTag

@Composable
public fun OrderSummaryRow(rowState: OrderSummaryRowState, modifier: Modifier = Modifier) {
  // The tag modifier comes before fillMaxWidth and padding, so a tagged row's tag covers the full
  // width including its padding; a null tag adds nothing.
  Row(
    modifier = modifier
      .then(if (rowState.testTag != null) Modifier.testTag(rowState.testTag) else Modifier)
      .fillMaxWidth()
      .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Baseline alignment lines the label up with the description and the value text even when
    // their text styles have different heights.
    Text(text = rowState.label, modifier = Modifier.alignByBaseline(), style = rowState.style)
    // isNullOrBlank skips null, empty and whitespace-only text alike, so a description of " "
    // shows nothing.
    if (!rowState.labelDescription.isNullOrBlank()) {
      Text(
        text = rowState.labelDescription,
        modifier = Modifier.alignByBaseline().padding(start = 4.dp),
        style = TextStyles.heading.copy(color = AppColors.textPrimary),
      )
    }
    // The weight takes all leftover width and pushes the values to the end edge; a long label
    // shrinks it to zero width.
    Spacer(modifier = Modifier.weight(1f))
    // Values run left to right as struck-through, highlighted, then plain, for example an old
    // price crossed out before the new one.
    if (!rowState.strikethroughValue.isNullOrBlank()) {
      // Crossfade is keyed on the string, so a changed amount fades from old text to new; a value
      // that turns blank removes the block at once, with no fade.
      Crossfade(targetState = rowState.strikethroughValue, label = "strikethrough") {
        Box(
          modifier = Modifier
            .wrapContentWidth()
            .alignByBaseline()
            .padding(start = 2.dp, end = 8.dp),
          contentAlignment = Alignment.CenterEnd,
        ) {
          Text(
            text = it,
            textDecoration = TextDecoration.LineThrough,
            style = rowState.style,
          )
        }
      }
    }
    if (!rowState.highlightedValue.isNullOrBlank()) {
      // The background sits between two paddings: the outer 4dp start padding is a gap outside the
      // rounded fill, and the inner padding is space inside it.
      Crossfade(targetState = rowState.highlightedValue, label = "highlighted") {
        Box(
          modifier = Modifier
            .wrapContentWidth()
            .alignByBaseline()
            .padding(start = 4.dp)
            .background(
              color = rowState.highlightedBackgroundColor,
              shape = RoundedCornerShape(4.dp),
            )
            .padding(horizontal = 4.dp, vertical = 1.dp),
          contentAlignment = Alignment.CenterEnd,
        ) {
          // These fixed tags are the same in every row, so a test that finds them in several rows
          // must narrow by the row's own tag.
          Text(
            modifier = Modifier.testTag("highlightedValue"),
            text = it,
            color = rowState.highlightedColor,
            style = rowState.style,
          )
        }
      }
    }
    if (!rowState.value.isNullOrBlank()) {
      Crossfade(targetState = rowState.value, label = "value") {
        Box(
          modifier = Modifier
            .wrapContentWidth()
            .alignByBaseline()
            .padding(horizontal = 4.dp),
          contentAlignment = Alignment.CenterEnd,
        ) {
          Text(modifier = Modifier.testTag("price"), text = it, style = rowState.style)
        }
      }
    }
  }
}

@Composable
public fun OrderSummaryItem(item: OrderSummaryLineItem, modifier: Modifier = Modifier) {
  // labelDescription keeps its default of null, so item rows never show a description.
  val state = OrderSummaryRowState(
    label = item.label,
    value = item.value,
    strikethroughValue = item.strikethroughValue,
    highlightedValue = item.highlightedValue,
    highlightedColor = item.highlightedColor,
    highlightedBackgroundColor = item.highlightedBackgroundColor,
    style = TextStyles.heading.copy(color = AppColors.textSecondary),
    testTag = item.testTag,
  )
  // The extra 16dp is added on top of the row's own 16dp start padding, so item labels are inset
  // further than the total.
  OrderSummaryRow(rowState = state, modifier = modifier.padding(start = 16.dp))
}

@Composable
public fun OrderSummaryTotal(total: OrderSummaryTotal, modifier: Modifier = Modifier, testTag: String? = null) {
  // No strikethrough or highlighted value is passed, so a total row shows at most its plain value.
  val state = OrderSummaryRowState(
    label = total.label,
    value = total.value,
    labelDescription = total.labelDescription,
    style = TextStyles.caption.copy(color = AppColors.textPrimary),
    testTag = testTag,
  )
  OrderSummaryRow(rowState = state, modifier = modifier)
}

/**
 * The order details' price summary card (SDUI "cardordersummary"): its title, line items, extra
 * fees, total and refund, then the help text that explains the fees when tapped.
 */
@Composable
public fun feesSheet(state: OrderSummaryState) {
  Column(modifier = Modifier.fillMaxWidth().testTag("orderSummary")) {
    Text(modifier = Modifier.padding(16.dp), text = state.title, style = TextStyles.sectionTitle)
    state.lineItems.forEach { OrderSummaryItem(item = it) }
    // A null list of fees is skipped, the same as an empty one.
    state.additionalFees?.forEach { OrderSummaryItem(item = it) }
    OrderSummaryTotal(total = state.total)
    state.refundAmount?.let { OrderSummaryTotal(total = it) }
    // clickable comes before padding, so the 16dp padding around the text also responds to taps.
    Text(
      modifier = Modifier.clickable(onClick = state.onHelpTextClick).padding(16.dp),
      text = state.helpText,
      style = TextStyles.body.copy(color = AppColors.primary),
    )
  }
}
