/*
 * Implements one callback type whose behaviour is picked by primaryIndex, casting the captured
 * secondaryIndex and the incoming argument to whatever that branch expects. Branch 0 shows a
 * location-permission rationale dialog on the search activity. Branch 1 hands the captured
 * function and a preview file to c. Any other index turns a primary button click into a payment
 * alert event. Because every branch relies on casts, a mismatched index, captured value or
 * argument can fail with a ClassCastException when the callback is invoked.
 */
package addresssearch.ui

import android.Manifest
import app.flags.Toggle
import app.ui2.ButtonClickEvent
import app.waitlist.DialogAction
import app.waitlist.DialogState
import app.waitlist.WaitlistDialog
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent
import io.intercom.android.sdk.survey.ui.questiontype.files.c
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile

class ActionLambda(
    private val secondaryIndex: Any,
    private val primaryIndex: Int
) : (Any) -> Any? {

    override operator fun invoke(p1: Any): Any? {
        return when (primaryIndex) {
            0 -> {
                val activity = secondaryIndex as AddressSearchActivity
                val permissionState = p1 as Toggle
                val dialog = WaitlistDialog(activity)
                dialog.bind(
                    DialogState(
                        title = activity.getString(R.string.address_search_grant_location_permission_dialog_title),
                        subtitle = activity.getString(R.string.address_search_grant_location_permission_dialog_subtitle),
                        actionText = activity.getString(R.string.address_search_dialog_ok_cta),
                        cancellable = true
                    )
                ) { action ->
                    when (action) {
                        // Retry first records that the rationale was accepted, then picks a
                        // launcher from the permission state captured when the dialog was built.
                        DialogAction.Retry -> {
                            dialog.dismiss()
                            activity.viewModel.onEvent(AddressSearchIntent.OnAcceptPermissionRationale)
                            // Disabled uses the plain permission launcher and Pending uses the
                            // rationale launcher; any other state launches nothing.
                            if (permissionState == Toggle.Disabled) {
                                activity.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                            } else if (permissionState == Toggle.Pending) {
                                activity.rationalePermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                            }
                        }

                        // Dismissing only tells the view model the rationale was declined and
                        // starts no permission request.
                        DialogAction.Dismiss -> {
                            activity.viewModel.onEvent(AddressSearchIntent.OnDenyPermissionRationale)
                        }

                        DialogAction.Confirm, is DialogAction.Default -> {
                        }
                    }
                }
                // The dialog is shown as a side effect, so the branch yields Unit for the Any?
                // result.
                Unit
            }

            1 -> {
                c(
                    secondaryIndex as () -> Unit,
                    p1 as IntercomPreviewFile
                )
            }

            else -> {
                val block = secondaryIndex as (Any) -> Unit
                // Only a primary click forwards an event; a secondary click falls through and does
                // nothing.
                when (p1 as ButtonClickEvent) {
                    is ButtonClickEvent.PrimaryButtonClick -> block.invoke(
                        PaymentEvent.AlertCtaClickedEvent
                    )
                    is ButtonClickEvent.SecondaryButtonClick -> {
                    }
                }
                Unit
            }
        }
    }
}
