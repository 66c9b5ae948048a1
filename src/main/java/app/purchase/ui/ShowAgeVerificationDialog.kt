package app.purchase.ui

import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import ageverification.AgeVerificationState
import android.os.Bundle

internal class ShowAgeVerificationDialog(private val maybeResultContext: PaywallFragment) : Function1<AgeVerificationState, Unit> {
	override fun invoke(ageVerificationState: AgeVerificationState) {
		val fragmentManager = maybeResultContext.getChildFragmentManager()
		val sku = ageVerificationState.sku
		val newCount = ageVerificationState.newCount
		val ageRestriction = ageVerificationState.ageRestriction
		val trackingOrigin = ageVerificationState.trackingOrigin

		val dialog = AgeVerificationDialogFragment()
		val bundle = Bundle()
		bundle.putParcelable(
			"age_verification_bundle_key",
			AgeVerificationBundle(sku, newCount, ageRestriction, trackingOrigin),
		)
		dialog.setArguments(bundle)
		// Its dismiss handler (AddressSync) stands nowhere; a confirmed add reaches the sheet's tiles
		// through the cart's change, as on the search and cart screens, which set none.
		dialog.dismissCallback = null
		// The dialog is tagged with its class's canonical name in the fragment's child fragment
		// manager.
		dialog.show(fragmentManager, AgeVerificationDialogFragment::class.java.getCanonicalName())

		// Runs only after show() and tells the view model this age verification state has been
		// handled.
		maybeResultContext.viewModelDelegate.value
			.onEvent(ConsumeAgeVerification)
	}
}
