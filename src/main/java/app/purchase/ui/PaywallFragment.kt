package app.purchase.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.favorites.handlers.ViewActionHandler
import app.snackbar.SnackbarHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.extensions.launchWhenStarted

@AndroidEntryPoint
class PaywallFragment : CheckoutError() {
	// The tiles' impression capturer (app.preload.ImpressionScrollListener) is left out with the
	// swimlane's impression chain (build/left-out/home.txt); the sheet draws its tiles in a plain row.
	// @Inject
	// internal lateinit var impressionCandidateCapturer: ImpressionScrollListener

	/**
	 * Like viewModels(), this scopes the view model to this fragment's store. It is created on the
	 * first read of value.
	 */
	internal val viewModelDelegate = run {
		val ownerProducer: () -> ViewModelStoreOwner = { this }
		// No locking. The owner is only resolved when the view model is first read.
		val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
		ViewModelLazy(
			OosRecommendationsViewModel::class,
			{
				owner.value.viewModelStore
			},
			{
				(owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
					?: defaultViewModelProviderFactory
			},
			{
				(owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
					?: CreationExtras.Empty
			},
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Moves the basket view out of the coordinator and pins the coordinator to the bottom. The
		// dialog layout this reads (a parentPanel holding the coordinator and
		// R.id.action_basket_container) stands nowhere: the sheet's dialog is the material
		// BottomSheetDialog of ComposeBottomSheetDialogFragment, so this stays as a comment.
		/*dialog?.also {
			// Each !! assumes the dialog layout holds the view. If one is missing, a
			// NullPointerException is thrown.
			val parent = it.findViewById<CoordinatorLayout>(com.google.android.material.R.id.coordinator)!!
			val layout = it.findViewById<View>(R.id.action_basket_container)!!
			parent.removeView(layout)
			// Index 0 adds the basket view as the first child of parentPanel, so later children
			// draw over it.
			it.findViewById<FrameLayout>(com.google.android.material.R.id.parentPanel)!!.addView(layout, 0)
			// The new params start from the coordinator's current ones, so only the gravity and
			// the height change.
			val params = FrameLayout.LayoutParams(parent.layoutParams)
			params.gravity = Gravity.BOTTOM
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT
			parent.layoutParams = params
		}*/

		// Hands every view model event this fragment to act on.
		this.launchWhenStarted {
			viewModelDelegate.value.eventFlow.collect {
				it.navigate(this@PaywallFragment)
			}
		}
	}

	@Composable
	override fun Content() {
		AgeVerificationScreen(
			oosRecommendationsViewModel = viewModelDelegate.value,
			// scrollListener = impressionCandidateCapturer,
			showAgeVerificationDialog = remember(this) { ShowAgeVerificationDialog(this) },
			onClickAction = remember(this) { ViewActionHandler(this, 1) },
			animationFinishedAction = null,
		)
	}

	@Inject
	internal lateinit var flinkSnackbarHost: SnackbarHost

	companion object {
		private const val TAG = "BottomSheetOosRecommendations"

		/** The sheet for the sold-out [sku], opened over the screen whose route is [screenName]. */
		fun newInstance(sku: String, priceForTracking: String, screenName: String) = PaywallFragment().apply {
			arguments = Bundle().apply {
				putString(Arg.SOURCE_ID, sku)
				putString(Arg.PRICE_FOR_TRACKING, priceForTracking)
				putString(Arg.SOURCE_ROUTE, screenName)
			}
		}

		fun show(fragmentManager: FragmentManager, sku: String, priceForTracking: String, screenName: String) {
			newInstance(sku, priceForTracking, screenName).show(fragmentManager, TAG)
		}
	}
}
