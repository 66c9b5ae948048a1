/*
 * Shows each message from the view model's toast flow through ToastEmitter, suspending while it
 * collects.
 */
package address.refinement.presentation

import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity

suspend fun ToastCollector(activity: AddressRefinementActivity) {
    activity.viewModel.toastMessages.collect(ToastEmitter(activity))
}
