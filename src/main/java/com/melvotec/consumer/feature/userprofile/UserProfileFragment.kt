package com.melvotec.consumer.feature.userprofile

import account.ui.AccountBaseFragment
import account.ui.AccountDetails
import account.ui.AccountViewModel
import account.ui.Badges
import account.ui.CustomerService
import account.ui.DebugScreen
import account.ui.DeleteAccount
import account.ui.ExternalUrl
import account.ui.Favorites
import account.ui.LogIn
import account.ui.ManageSubscription
import account.ui.ManageSubscriptionV2
import account.ui.OrderHistory
import account.ui.PrivacySettingsManagement
import account.ui.ReferFriendScreen
import account.ui.ScreenAvailable
import account.ui.ShareText
import account.ui.ShowMessage
import account.ui.SignUp
import account.ui.SubscriptionLanding
import account.ui.UserProfileContent
import account.ui.Vouchers
import account.ui.Wallet
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.Screen
import app.feedback.snackbar.FeedbackMessage
import app.navigation2.TrackingScreen
import app.snackbar.SnackbarHost
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.launch

class UserProfileFragment : AccountBaseFragment() {
    private val viewModel by viewModels<AccountViewModel>()
    lateinit var flinkSnackbarHost: SnackbarHost

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The composition is disposed when the view tree's lifecycle is destroyed, not on detach,
        // so it survives temporary detachment but is torn down with the fragment's view.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                UserProfileContent(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including each return from a screen launched below, so the
        // view model is told again each time.
        viewModel.onEvent(ScreenAvailable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection follows the fragment's own lifecycle, not the view's.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The collector only runs while the view lifecycle is at least STARTED, so
                // requireActivity() cannot throw for a detached fragment inside this block.
                viewModel.state.collect { state ->
                    val destination = state.destination?.consume() ?: return@collect

                    when (destination) {
                        is Favorites -> destination.route.navigate(this@UserProfileFragment)
                        AccountDetails -> requireActivity().startActivity(
                            Route.Direct(Screen.UserProfile.instance.route).createIntent(
                                requireActivity(),
                            ),
                        )

                        is OrderHistory -> destination.route.navigate(this@UserProfileFragment)
                        is ShareText -> {
                            // This is a plain-text share. A null chooser title lets the system use
                            // its default heading.
                            val shareIntent = Intent().apply {
                                action = android.content.Intent.ACTION_SEND
                                putExtra(android.content.Intent.EXTRA_TEXT, destination.text)
                                type = "text/plain"
                            }

                            requireActivity().startActivity(
                                Intent.createChooser(shareIntent, null),
                            )
                        }

                        CustomerService -> requireActivity().startActivity(
                            Route.Tabbed(
                                Screen.UserProfile.instance.route,
                                1,
                            ).createIntent(requireActivity()),
                        )

                        is ExternalUrl -> {
                            // The OR with -0x1000000 (0xFF000000) forces the alpha byte to full
                            // opacity. For example, 0x00AABBCC becomes 0xFFAABBCC, so a resource
                            // color with transparency still gives an opaque toolbar.
                            val customTabsIntent = CustomTabsIntent.Builder()
                                .setDefaultColorSchemeParams(
                                    CustomTabColorSchemeParams.Builder()
                                        .setToolbarColor(
                                            (ContextCompat.getColor(
                                                requireActivity(),
                                                com.melvotec.consumer.core.resources.R.color.standard_primary,
                                            ) or -0x1000000),
                                        )
                                        .build(),
                                )
                                .build()

                            // The URL must be set on the custom tab intent before it is started.
                            // Passing startAnimationBundle as the options applies the tab's
                            // configured enter animations.
                            ContextCompat.startActivity(
                                requireActivity(),
                                customTabsIntent.apply {
                                    intent.data = Uri.parse(destination.url)
                                }.intent,
                                customTabsIntent.startAnimationBundle,
                            )
                        }

                        PrivacySettingsManagement -> requireActivity().startActivity(
                            Route.PrivacySettings.createIntent(requireActivity()),
                        )

                        LogIn -> requireActivity().startActivity(
                            Route.Plain(
                                Screen.UserProfile.instance,
                                false,
                            ).createIntent(requireActivity()),
                        )

                        SignUp -> requireActivity().startActivity(
                            Route.Standard(
                                Screen.UserProfile.instance,
                            ).createIntent(requireActivity()),
                        )

                        // setPackage limits resolution to this app's own components, so the
                        // internal scheme is never offered to another app or a chooser.
                        DebugScreen -> requireActivity().startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("flink-internal://debugscreen"),
                            ).apply { setPackage(requireActivity().packageName) },
                        )

                        DeleteAccount -> requireActivity().startActivity(
                            Route.DeleteAccount.createIntent(requireActivity()),
                        )

                        ManageSubscription -> requireActivity().startActivity(
                            Route.Tracked(
                                TrackingScreen.UserProfile,
                            ).createIntent(requireActivity()),
                        )

                        is ManageSubscriptionV2 -> destination.route.navigate(
                            this@UserProfileFragment,
                        )

                        SubscriptionLanding -> requireActivity().startActivity(
                            Route.Subscription(
                                TrackingScreen.UserProfile,
                                isSubscriptionStarting = false,
                            ).createIntent(requireActivity()),
                        )

                        is ReferFriendScreen -> destination.route.navigate(
                            this@UserProfileFragment,
                        )

                        Wallet -> requireActivity().startActivity(
                            Route.Wallet.createIntent(requireActivity()),
                        )

                        is Vouchers -> destination.route.navigate(this@UserProfileFragment)
                        is Badges -> destination.route.navigate(this@UserProfileFragment)
                        is ShowMessage -> showSnackbar(FeedbackMessage.Confirmation(destination.text, null))
                    }
                }
            }
        }
    }

    @Suppress("UnusedPrivateMember")
    private suspend fun showSnackbar(message: FeedbackMessage) {
        flinkSnackbarHost.show(
            message,
            dismissDialogIfExists = false,
        )
    }
}
