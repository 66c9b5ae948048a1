@file:OptIn(ExperimentalMaterial3Api::class)

package app.voucher.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.activity.DotsDelay
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.SnackbarHost
import app.ui.callbacks2.VoucherListAccessor
import app.ui.callbacks2.VoucherListItemRenderer
import app.ui.callbacks2.VoucherTextItem
import app.ui.callbacks2.VoucherUiModel
import app.voucher2.CheckoutWellaRiaState
import kotlinx.coroutines.CoroutineScope

// Composable function representing the main screen for the voucher feature.
// Parameters:
// - viewState: CheckoutWellaRiaState - The state of the voucher wallet in checkout.
// - onVoucherCardClick: (String) -> Unit - Callback function triggered when a voucher card is clicked.
// - onVoucherApplyClick: (String, String) -> Unit - Callback function triggered when a voucher apply button is clicked.
// - onVoucherInputApplyClick: (String) -> Unit - Callback function triggered when the voucher input apply button is clicked.
// - onVoucherInputValueChange: (String) -> Unit - Callback function triggered when the voucher input value changes.
// - onBackClicked: () -> Unit - Callback function triggered when the back button is clicked.
// - onSuccessDismiss: () -> Unit - Callback function triggered to dismiss the success message.
// - onErrorDismissed: () -> Unit - Callback function triggered to dismiss the error message.
// - onInfoDismissed: () -> Unit - Callback function triggered to dismiss the info message.
// - onChanged: ((String) -> Unit)? - Callback function triggered when the voucher screen changes.
// - onVerifyEmailClick: () -> Unit - Callback function triggered when the verify email button is clicked.
@Composable
fun VoucherScreen(
  viewState: CheckoutWellaRiaState,
  onVoucherCardClick: (String) -> Unit,
  onVoucherApplyClick: (String, String) -> Unit,
  onVoucherInputApplyClick: (String) -> Unit,
  onVoucherInputValueChange: (String) -> Unit,
  onBackClicked: () -> Unit,
  onSuccessDismiss: () -> Unit,
  onErrorDismissed: () -> Unit,
  onInfoDismissed: () -> Unit,
  onChanged: ((String) -> Unit)?,
  onVerifyEmailClick: () -> Unit,
) {
  // Extract success message from the viewState.
  val successMessageText = viewState.successMessage

  // Remember the coroutine scope for launching coroutines.
  val coroutineScope = rememberCoroutineScope()

  // Remember the modal bottom sheet state, hidden at first.
  val sheetState = rememberModalBottomSheetState()

  // Remember the state of the LazyList.
  val lazyListState = rememberLazyListState()

  // Retrieve the string resource for the voucher apply button.
  val voucherApplyButtonText = stringResource(id = R.string.res_apply1)

  // Retrieve the string resource for the voucher verify button.
  val voucherVerifyButtonText = stringResource(id = R.string.res_verify)

  // Use a side-effect to perform actions when sheetState or lazyListState changes.
  LaunchedEffect(sheetState, lazyListState) {
    // Keyed on two remembered states, so this normally runs once while the screen is shown and is
    // cancelled when it leaves composition. onChanged is not a key, so a new callback does not
    // restart it; the collector keeps the one captured at launch.
    VoucherStateCollector(
      lazyListState,
      sheetState,
      onChanged
    )
  }

  // Handle the action while the sheet is visible.
  val show = sheetState.isVisible
  // isVisible is read during composition, so this recomposes and gets a new show value whenever
  // the sheet opens or closes.
  DotsDelay(
    show = show,
    action = {
      AddressSync(coroutineScope, sheetState)
    }
  )

  // Display an animated title if the success message is not null or empty.
  if (!successMessageText.isNullOrEmpty()) {
    // An empty message is treated like null, so no title is shown for it.
    AnimatedTitle(
      title = successMessageText,
      onAnimationFinished = onSuccessDismiss
    )
  }

  // Display the contents of the scaffold.
  Scaffold {
    // Clicks inside launch work on the remembered coroutineScope, so any coroutines they start are
    // cancelled when this screen leaves composition. The button labels are resolved once here and
    // passed down rather than looked up per item.
    ContentLambda(
      lazyListState = lazyListState,
      viewState = viewState,
      coroutineScope = coroutineScope,
      modalState = sheetState,
      voucherApplyLabel = voucherApplyButtonText,
      voucherVerifyLabel = voucherVerifyButtonText,
      onBackClicked = onBackClicked,
      onVerifyEmailClick = onVerifyEmailClick,
      onVoucherInputApplyClick = onVoucherInputApplyClick,
      onVoucherInputValueChange = onVoucherInputValueChange,
      onVoucherCardClick = onVoucherCardClick,
      onVoucherApplyClick = onVoucherApplyClick,
    )
  }

  // Display an error message if it is not null.
  val errorMessageText = viewState.errorMessage
  // Error and info are checked independently, so if both are set, both snackbars are emitted,
  // error first.
  errorMessageText?.let {
    // Dismissing only reports through onErrorDismissed; the snackbar goes away once the caller
    // clears errorMessage in viewState.
    SnackbarHost(
      message = FeedbackMessage.Error(text = errorMessageText),
      modifier = Modifier.padding(12.dp),
      onDismiss = onErrorDismissed
    )
  }

  // Display an info message if it is not null.
  val infoMessageText = viewState.infoMessage
  // Same pattern as the error snackbar, driven by infoMessage alone.
  infoMessageText?.let {
    // Passing null for infoActionLabel shows the info with no action button.
    SnackbarHost(
      message = FeedbackMessage.Info(
        text = infoMessageText,
        actionLabel = null
      ),
      modifier = Modifier.padding(12.dp),
      onDismiss = onInfoDismissed
    )
  }
}

// Function to add a section of vouchers to a LazyListScope.
// Parameters:
// - vouchers: ArrayList<VoucherUiModel> - The list of vouchers to be added.
// - title: String - The title for the section.
// - onSelect: (String) -> Unit - Callback function triggered when a voucher is selected.
// - coroutineScope: CoroutineScope - The coroutine scope for launching coroutines.
// - sheetState: SheetState - The state of the bottom sheet.
// - onApplyVoucher: (String, String) -> Unit - Callback function triggered when a voucher is applied.
fun LazyListScope.addVoucherSection(
  vouchers: ArrayList<VoucherUiModel>,
  title: String,
  onSelect: (String) -> Unit,
  coroutineScope: CoroutineScope,
  sheetState: SheetState,
  onApplyVoucher: (String, String) -> Unit,
) {
  // Define the content padding for each voucher item.
  val contentPadding = PaddingValues(
    horizontal = 12.dp,
    vertical = 2.dp
  )

  // Create an instance of the VoucherSelectHandler class to handle voucher selection.
  val selectVoucher = VoucherSelectHandler(onSelect, coroutineScope, sheetState)

  // Create an instance of the VoucherClickHandler class to handle voucher clicks.
  val applyVoucher = VoucherClickHandler(onApplyVoucher)

  // Check if any voucher in the list is being applied.
  val isAnyVoucherApplying = vouchers.any { it.isApplying }

  // Add a text item for the title.
  item {
    // The header item is added even when vouchers is empty, so an empty section still shows its
    // title.
    VoucherTextItem(
      padding = contentPadding,
      text = title
    )
  }

  // Number of voucher items.
  val index = vouchers.size

  // Content type provider for the voucher items.
  val key = VoucherListAccessor(vouchers)

  // Create an instance of the VoucherListItemRenderer class to render the voucher items.
  val voucherListItemRenderer = VoucherListItemRenderer(
    items = vouchers,
    padding = contentPadding,
    enabled = !isAnyVoucherApplying,
    onSelect = selectVoucher,
    onApply = applyVoucher
  )

  // Add items to the lazy list scope.
  items(index, null, key) { voucherListItemRenderer(this, it) }
}
