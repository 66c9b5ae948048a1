/*
 * Hosts the address list in a Material bottom sheet dialog and draws it with Compose. Any tapped
 * action first closes the sheet, then goes to the caller's callback.
 */
package app.addressbook

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddressBookBottomSheet(
    context: Context,
    val onAction: ((AddressAction) -> Unit)?,
) : BottomSheetDialog(context, R.style.AddressBookModal) {

    /**
     * Callers replace this to change the rows. The Compose content reads state.value, so assigning
     * a new value recomposes the list.
     */
    val state: MutableState<BottomSheetAddressState> =
        mutableStateOf(BottomSheetAddressState(emptyList()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val composeView = ComposeView(context)
        composeView.apply {
            setContent {
                AddressBookContent(
                    state = state.value,
                    onAction = ::onAddressAction,
                )
            }
        }
        setContentView(composeView)
        // The sheet slides away when dismissed
        dismissWithAnimation = true
    }

    private fun onAddressAction(addressAction: AddressAction) {
        // The sheet is dismissed before the callback runs, so a null callback still closes the
        // sheet.
        dismiss()
        onAction?.invoke(addressAction)
    }
}
