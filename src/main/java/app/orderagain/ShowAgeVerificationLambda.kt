/*
 * Builds an age verification dialog from the state. It attaches the product data as a parcelable
 * bundle and a dismiss callback tied to the fragment. It then shows the dialog in the fragment's
 * child fragment manager.
 */
package app.orderagain

import android.os.Bundle
import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import ageverification.AgeVerificationState
import com.melvotec.consumer.feature.orderagain.OrderAgainFragment

/**
 * Shows the age verification dialog for a product and tells the view model
 * that the request has been handled.
 */
internal class ShowAgeVerificationLambda(
    private val fragment: OrderAgainFragment,
) : (AgeVerificationState) -> Unit {
    override fun invoke(state: AgeVerificationState) {
        val dialog = AgeVerificationDialogFragment()
            .apply {
                this.arguments =
                    Bundle()
                        .apply {
                            // The state is repacked under this key, with sku becoming productId
                            // and newCount becoming count, while the other two fields keep their
                            // names.
                            this.putParcelable(
                                "age_verification_bundle_key",
                                AgeVerificationBundle(
                                    productId = state.sku,
                                    count = state.newCount,
                                    restriction = state.ageRestriction,
                                    trackingOrigin = state.trackingOrigin,
                                ),
                            )
                        }
                // Dismissal is handed to an OrderAgainVisibilityHandler built on this same
                // fragment instance.
                this.dismissCallback = OrderAgainVisibilityHandler(fragment)
            }
        // Because the canonical class name is used as the tag, the dialog can be found later with
        // findFragmentByTag.
        dialog.show(
            fragment.childFragmentManager,
            AgeVerificationDialogFragment::class.java.canonicalName,
        )
        // This is sent right after show(), which only commits a fragment transaction, so the
        // dialog may not be on screen yet when the view model handles it.
        fragment.viewModel.onEvent(ConsumeAgeVerification)
    }
}
