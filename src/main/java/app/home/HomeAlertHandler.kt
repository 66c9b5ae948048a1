/*
 * Shows the UI that each home screen event calls for, using the owning fragment's views, fragment
 * managers, dialogs and helpers. Depending on the event, it opens a tooltip, an age check modal,
 * an error dialog, a bottom sheet, a text message or a rating prompt. It reads these from the
 * fragment on every call, so it must run while the fragment is attached.
 */
package app.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import ageverification.AgeVerificationDialogFragment
import app.banner2.PreferencesReminderSheet
import app.banner2.PreferencesReminderSheet2
import app.purchase.ui.PaywallFragment
import com.melvotec.consumer.feature.home.HomeEvent
import com.melvotec.consumer.feature.home.HomeFragment
import kotlinx.coroutines.launch

class HomeAlertHandler(
    private val fragment: HomeFragment
) : Function1<HomeEvent, Unit> {
    override fun invoke(alert: HomeEvent) {
        // The trailing let makes this when an expression, so the compiler requires every HomeEvent
        // case to be handled here.
        when (alert) {
            is HomeEvent.AddressTooltip -> {
                // The non-null assertion throws if the view binding is gone, so this event must
                // only arrive while the view exists.
                val binding = fragment.binding!!
                val addressView = binding.toolbar.addressView
                val tooltip = alert.tooltip
                // Launched in the fragment's lifecycle scope, so this tooltip work is cancelled
                // when the fragment's lifecycle ends.
                fragment.lifecycleScope.launch {
                    fragment.showAddressTooltip(tooltip, addressView)
                }
            }
            is HomeEvent.AgeVerificationRequired -> {
                val product = alert.result
                // Passes the product's id, price amount and age restriction with the event's
                // tracking origin, and registers no dismiss callback.
                AgeVerificationDialogFragment.launchAgeCheckModal(
                    fragment.childFragmentManager,
                    product.id,
                    product.price.amount,
                    product.ageVerificationRestriction,
                    alert.trackingOrigin,
                    dismissCallback = null
                )
            }
            // This dialog and the next are shown on the activity's fragment manager, not the child
            // manager that the sheets below use.
            HomeEvent.NoAddressSelectedError -> {
                fragment.showPromo.value.showDialog(
                    fragment.requireActivity().supportFragmentManager
                )
            }
            HomeEvent.NotInDeliveryAreaError -> {
                fragment.showHeader.value.showDialog(
                    fragment.requireActivity().supportFragmentManager
                )
            }
            is HomeEvent.GeneralError -> fragment.sendEvent(alert.text)
            is HomeEvent.MaxProductCountError -> fragment.sendEvent(alert.text)
            is HomeEvent.FeeNotification -> fragment.sendEvent(alert.text)
            HomeEvent.ScheduledDelivery -> {
                // The tag names this sheet in the child fragment manager.
                PreferencesReminderSheet2().show(
                    fragment.childFragmentManager,
                    "ScheduledDeliveryAlertFragment"
                )
            }

            is HomeEvent.OutOfStockError -> {
                // The sku, tracking price and screen name are passed as string arguments under
                // these keys.
                PaywallFragment().apply {
                    arguments = Bundle().apply {
                        putString("KEY_SKU", alert.sku)
                        putString("KEY_PRICE_FOR_TRACKING", alert.priceForTracking)
                        putString("KEY_SCREEN_NAME", alert.screenName)
                    }
                }.show(fragment.childFragmentManager, "BottomSheetOosRecommendations")
            }

            is HomeEvent.ShowAddressSelection -> {
                // Sets the banner's state to the one carried by the event before showing it, so it
                // opens with that address state.
                fragment.showBanner.value.apply {
                    this.state.value = alert.state
                }.show()
            }

            HomeEvent.RequestAppRating -> {
                // Fetches the rating helper only when a rating is requested and passes it a
                // HomeDismissAction bound to this fragment.
                val rateAppHelper = fragment.rateAppHelperLazy.get()
                val activity = fragment.requireActivity()
                rateAppHelper.requestRating(activity, HomeDismissAction(fragment))
            }

            HomeEvent.PreferencesReminder -> {
                // Copies each reminder text from the translations provider into the sheet's
                // arguments before it is shown.
                fragment.preferencesTranslationsProvider.get().let { preferencesReminder ->
                    PreferencesReminderSheet().apply {
                        arguments = bundleOf(
                            "title" to preferencesReminder.title,
                            "description" to preferencesReminder.description,
                            "beta_label" to preferencesReminder.betaLabel,
                            "lets_go_button" to preferencesReminder.letsGoButton,
                            "maybe_later_button" to preferencesReminder.maybeLaterButton
                        )
                    }.show(
                        fragment.childFragmentManager,
                        "PreferencesReminderAlertFragment"
                    )
                }
            }
        }.let { }
    }
}
