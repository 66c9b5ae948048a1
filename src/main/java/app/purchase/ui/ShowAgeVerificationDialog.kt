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
			AgeVerificationBundle(newCount, ageRestriction, trackingOrigin, sku),
		)
		dialog.setArguments(bundle)
		dialog.dismissCallback = AddressSync(maybeResultContext)
		// The dialog is tagged with its class's canonical name in the fragment's child fragment
		// manager.
		dialog.show(fragmentManager, AgeVerificationDialogFragment::class.java.getCanonicalName())

		// Runs only after show() and tells the view model this age verification state has been
		// handled.
		maybeResultContext.viewModelDelegate.value
			.onEvent(ConsumeAgeVerification)
	}
}
