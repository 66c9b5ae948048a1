/*
 * Shows the cart through a Compose view hosted in the CartBinding layout, and reports lifecycle
 * moments to CartViewModel as CartEvent values. The collectors for fee notifications and one-off
 * effects start in onCreate and last as long as the fragment. Route collection starts in
 * onViewCreated and follows each view's lifecycle. resultLauncher is registered in a field
 * initializer, because registration has to happen before the fragment is created, and it hands
 * results to CartResultCallback. The binding exists only between onCreateView and onDestroyView.
 */
package com.melvotec.consumer.feature.cart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.cart.di.CartFragmentBase
import app.cart.di.CartResultCallback
import app.cart.di.CartScreenContent
import com.melvotec.consumer.commonsui.base.Route
import dagger.hilt.android.AndroidEntryPoint
import databinding.CartBinding
import app.ui.extensions.collectRoutes
import app.ui.extensions.launchWhenStarted
import javax.inject.Inject
import app.cart.remote.BillingClient

@AndroidEntryPoint
class CartFragment : CartFragmentBase() {

    @Inject
    lateinit var navigator: BillingClient

    val viewModel by viewModels<CartViewModel>()

    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CartResultCallback(this)
    )

    /**
     * Holds a value only while a view exists, and is cleared in onDestroyView so the fragment
     * keeps no reference to a destroyed view.
     */
    private var binding: CartBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started in onCreate, so this collector is set up once per fragment instance, not for each
        // new view.
        launchWhenStarted {
            viewModel.feeNotifications.collect {
                viewModel.onEvent(CartEvent.FeeAlertReceived(it))
            }
        }
        // The view model's one-off effects: the missing-address sheet and the age sheet.
        launchWhenStarted(block = CartEffectCollector(this)::collect)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CartBinding.inflate(layoutInflater).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * OnPause goes out before super.onPause, so the view model hears of the pause before the base
     * class handles it.
     */
    override fun onPause() {
        viewModel.onEvent(CartEvent.OnPause)
        super.onPause()
    }

    override fun onResume() {
        viewModel.onEvent(CartEvent.OnResume)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is sent on every view creation, so coming back to the cart from the back stack
        // reports it again.
        viewModel.onEvent(CartEvent.ScreenOpened)

        // Bound to the view lifecycle, so each recreated view gets its own route collection. Back
        // pops the tab's stack; every other route opens its screen.
        viewModel.collectRoutes(viewLifecycleOwner) { route ->
            if (route == Route.Back) requireActivity().onBackPressedDispatcher.onBackPressed()
            else route.navigate(requireActivity())
        }

        // The binding is set by onCreateView, which always runs before this method.
        binding!!.composeView.apply {

            // Disposes the composition when the view's lifecycle is destroyed, not when the view
            // is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent { CartScreenContent() }
        }
    }
}
