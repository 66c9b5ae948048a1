/*
 * Hosts a category screen drawn with Compose and driven by a CategoryDetailViewModel, and turns
 * that view model's output into Android UI actions. The view model gets Load on every resume and
 * OnPause on every pause. Two collectors started in onViewCreated handle its output. Checkout
 * errors from eventFlow become a snackbar or a missing-address bottom sheet. Route objects from
 * routeChannel navigate against this fragment.
 */
package com.melvotec.consumer.feature.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.Screen
import app.category.CategoryFragmentBase
import app.category.detail.CategoryDetailViewModel
import app.category.detail.CheckoutError
import app.category.detail.CheckoutScreen
import app.category.detail.Load
import app.category.detail.OnPause
import app.checkout.missingaddress.DeliveryAddressStatus
import app.checkout.missingaddress.MissingAddressDialogFragment
import app.feedback.snackbar.FeedbackMessage
import app.snackbar.SnackbarHost
import app.ui.extensions.launchWhenStarted
import javax.inject.Inject
import kotlinx.coroutines.launch

class CategoryFragment : CategoryFragmentBase() {

    /**
     * The property below delegates to this Lazy, so both give one fragment-scoped view model,
     * created on first access.
     */
    private val checkoutViewModelLazy = viewModels<CategoryDetailViewModel>()
    private val checkoutViewModel: CategoryDetailViewModel by checkoutViewModelLazy

    /**
     * Must be injected before showSnackbar runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var flinkSnackbarHost: SnackbarHost

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws when no bundle was set. This branch therefore only handles a set
        // but empty bundle, and replaces it with the host activity's intent extras.
        if (requireArguments().isEmpty) {
            arguments = requireActivity().intent.extras
        }

        // The screen is drawn with Compose: the category's sub-categories and products. (The view
        // pager layout of an older form has no page fragment, binding or tab mediator in the tree.)
        return ComposeView(requireContext()).apply {
            setContent {
                CheckoutScreen(viewModel = checkoutViewModel)
            }
        }
    }

    /**
     * OnPause goes out before super.onPause, and Load after super.onResume, so each return to the
     * foreground triggers a new Load.
     */
    override fun onPause() {
        checkoutViewModel.onEvent(OnPause)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        checkoutViewModel.onEvent(Load)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Errors are collected only while the view lifecycle is at least STARTED.
        viewLifecycleOwner.launchWhenStarted {
            checkoutViewModel.eventFlow.collect { error ->
                when (error) {
                    is CheckoutError.MaxProductCountError -> showSnackbar(error.text)
                    CheckoutError.NoAddressSelectedError -> showBottomSheet(this@CategoryFragment, DeliveryAddressStatus.NoAddress)
                    CheckoutError.NotInDeliveryAreaError -> showBottomSheet(this@CategoryFragment, DeliveryAddressStatus.NotInDeliveryArea)
                    else -> Unit
                }
            }
        }
        // This uses the fragment's own scope, not the view's, so it keeps collecting across view
        // recreation until the fragment is destroyed.
        lifecycleScope.launch {
            checkoutViewModel.routeChannel.collect { route ->
                route.navigate(this@CategoryFragment)
            }
        }
    }

    internal fun showSnackbar(message: String) {
        // Each call starts its own coroutine, and any open dialog is dismissed in favour of the
        // message.
        lifecycleScope.launch {
            flinkSnackbarHost.show(message = FeedbackMessage.Error(message), dismissDialogIfExists = true)
        }
    }

    companion object {
        /**
         * The empty callback ignores the dialog's result. The sheet goes on the activity's
         * fragment manager, not this fragment's child manager.
         */
        fun showBottomSheet(category: CategoryFragment, deliveryAddressStatus: DeliveryAddressStatus) {
            MissingAddressDialogFragment(
                type = deliveryAddressStatus,
                originScreen = Screen.Category.instance,
                callback = { }
            ).showDialog(category.requireActivity().supportFragmentManager)
        }
    }
}
