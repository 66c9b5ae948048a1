/*
 * Hosts the app's bottom-tab shell: it inflates the main layout, wires the tab bar to the
 * navigation host, and draws a Compose footer with the cart badge and the notification reminder.
 * The view model is the hub: lifecycle calls and dialog choices go in through handleEvent, and
 * one-off commands come back on eventFlow. A collector in onCreate turns each command into an
 * action: a bottom sheet, a permission request, a deep link, haptic feedback or a screen launch.
 * Touches pass to the injected provider first, then go through normal dispatch.
 */
package com.melvotec.consumer.feature.navbar

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.navbar.DeliveryInfo
import app.navbar.DestinationChangedListener
import app.navbar.HandleInternalDeepLink
import app.navbar.HiltNavBarActivity
import app.navbar.NavBarMenuItemListener
import app.navbar.NavBarNavigationCallback
import app.navbar.NavBarResultListener
import app.navbar.NavBarViewStateCollector
import app.navbar.NotificationPermissionCallback
import app.navbar.OnCreate
import com.melvotec.consumer.feature.consent.primer.PrivacySettingsPrimerActivity
import app.navbar.OnPause
import app.navbar.OnResume
import app.navbar.PerformHapticFeedback
import app.navbar.RequestNotificationPermission
import app.navbar.ShowConfirmDeliveryAddressWarning
import app.ui.extensions.launchWhenStarted
import subscriptioncancel.ui.AddressScreen
import app.fees.DeliveryFeeBottomSheet
import app.fees.DeliveryFeeBottomSheetState
import dagger.hilt.android.AndroidEntryPoint
import ixbenia.IxbeNiaProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import layout.binding.MainLayoutBinding
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.navbar.OpenBadges
import app.navbar.OpenDestination
import app.navbar.OpenNotificationSettings
import app.ui.compose.ReminderDialog
import app.basket.ui.RenderCartBadge
import com.melvotec.consumer.commonsui.base.Route

@SuppressLint("RestrictedApi")
@AndroidEntryPoint
internal class NavBarActivity : HiltNavBarActivity() {

    /**
     * Gets every touch event before normal dispatch; while its builder is null, touches are not
     * forwarded.
     */
    @Inject lateinit var ixbeNiaWrapper: IxbeNiaProvider
    lateinit var binding: MainLayoutBinding

    val viewModel by viewModels<NavBarViewModel>()
    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires; the granted or denied result goes to
     * NotificationPermissionCallback.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NotificationPermissionCallback(this)
        )

    /**
     * Returns super's result, so forwarding the touch never changes whether the event counts as
     * consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ixbeNiaWrapper.builder?.handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainLayoutBinding.inflate(layoutInflater).also { this.binding = it }
        setContentView(binding.root)

        val navController = (binding.fragmentContainer.getFragment() as NavHostFragment).navController
        val bottomNavigation = binding.bottomNavigation
        with(bottomNavigation) {
            // Must run before the two listener calls below, because NavigationUI installs its own
            // item-selected listener and setOnItemSelectedListener then replaces it with
            // NavBarMenuItemListener.
            NavigationUI.setupWithNavController(this, navController)
            setOnItemSelectedListener(NavBarMenuItemListener(this@NavBarActivity))
            setOnItemReselectedListener(NavBarNavigationCallback(this@NavBarActivity))
        }
        // Receives every destination change, including the first destination shown at startup.
        navController.addOnDestinationChangedListener(DestinationChangedListener(this@NavBarActivity))
        with(binding.composeFooter) {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, not just
            // until the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The notification reminder: allowing asks for the permission, not now postpones it.
            setContent {
                // The cart tab's badge over the tabs: the basket's item count.
                RenderCartBadge(viewModel.selectedTab.value)
                // The first callback reports NotNowSelected and the second reports Confirmed;
                // swapping them would invert the user's choice.
                ReminderDialog(
                    viewModel.dialogState.value,
                    { viewModel.handleEvent(NotificationPermissionEvent.NotNowSelected) },
                    { viewModel.handleEvent(NotificationPermissionEvent.Confirmed) },
                )
            }
        }
        // The request key is the same string as the tag used to show AddressScreen, so a result
        // posted under that key reaches NavBarResultListener while this activity is at least
        // STARTED.
        supportFragmentManager.setFragmentResultListener(
            "ConfirmDeliveryAddressBottomSheetFragment",
            this,
            NavBarResultListener(this@NavBarActivity)
        )
        // Each collector runs only while the activity is started; the view-state one comes first
        // so state is rendered before one-off events act on the views.
        launchWhenStarted(block = NavBarViewStateCollector(this)::collect)
        launchWhenStarted {
            // With collectLatest, a new event cancels handling of the previous one if that is
            // still suspended.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is DeliveryInfo -> {
                        // Copies each field of the event's fee bands into the sheet state, which
                        // is passed in the arguments bundle under KEY_STATE and must be a type
                        // bundleOf accepts.
                        val state = DeliveryFeeBottomSheetState(
                            title = event.deliveryFeeBandsState.title,
                            detailText = event.deliveryFeeBandsState.detailText,
                            detailParams = event.deliveryFeeBandsState.detailParams,
                            subtitle = event.deliveryFeeBandsState.subtitle,
                            tableParams = event.deliveryFeeBandsState.tableParams,
                            tableTitle = event.deliveryFeeBandsState.tableTitle,
                            isPrimeLogoVisible = event.deliveryFeeBandsState.isPrimeLogoVisible,
                            isBottomInfoVisible = event.deliveryFeeBandsState.isBottomInfoVisible,
                            smallOrderFeeThreshold = event.deliveryFeeBandsState.smallOrderFeeThreshold
                        )
                        DeliveryFeeBottomSheet()
                            .apply { arguments = bundleOf("KEY_STATE" to state) }
                            .show(supportFragmentManager, "DeliveryFeeInfoBottomSheetFragment_NavBar")
                    }

                    RequestNotificationPermission -> {
                        // Below API 33 no runtime permission exists for notifications, so nothing
                        // is launched and PermissionRequested is not reported.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            // Reported right after launching, before the user answers; the answer
                            // comes later through NotificationPermissionCallback.
                            viewModel.handleEvent(NotificationPermissionEvent.PermissionRequested)
                        }
                    }

                    is ShowConfirmDeliveryAddressWarning -> {
                        AddressScreen()
                            .apply {
                                arguments = bundleOf(Pair(
                                    "address",
                                    event.address
                                ))
                            }
                            .show(supportFragmentManager, "ConfirmDeliveryAddressBottomSheetFragment")
                    }

                    is HandleInternalDeepLink -> {
                        // The NavHostFragment is looked up again here rather than reused from
                        // above.
                        val navHostFragment =
                            (binding.fragmentContainer.getFragment() as NavHostFragment)
                        val navController = navHostFragment.navController

                        // Keep path and query separators unencoded so the link still resolves
                        val deepLink: Uri = Uri
                            .encode(event.deeplink, "/:?=&")
                            .toUri()

                        val navBackStackEntry =
                            NavDeepLinkRequest(
                                uri = deepLink,
                                action = null,
                                mimeType = null
                            )

                        // Navigation throws IllegalArgumentException if no destination in the
                        // graph matches this request.
                        navController.navigate(navBackStackEntry)
                    }

                    PerformHapticFeedback -> {
                        // Called on the root view, so the view's own haptic setting decides
                        // whether the feedback plays.
                        binding.root.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    }

                    OpenBadges -> Route.Badges().navigate(this@NavBarActivity)

                    // In the tab that shows (its fragment), or from the activity when none shows yet.
                    is OpenDestination -> {
                        val navHostFragment = binding.fragmentContainer.getFragment<NavHostFragment>()
                        // primaryNavigationFragment is null when the host has no primary child,
                        // which triggers the activity fallback.
                        navHostFragment.childFragmentManager.primaryNavigationFragment
                            ?.let { event.destination.navigate(it) }
                            ?: event.destination.navigateWithActivity(this@NavBarActivity)
                    }

                    // Opens the system notification settings page for this app, named by its
                    // package.
                    OpenNotificationSettings -> startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    )
                }
            }
        }
        // with no consent stored yet, the privacy primer opens over the shell.
        if (savedInstanceState == null && viewModel.consentRequired) {
            // The null savedInstanceState check limits this to a fresh start, so a rotation or a
            // restored process does not open the primer again.
            startActivity(Intent(this, PrivacySettingsPrimerActivity::class.java))
        }
        // Sent after both collectors are launched.
        viewModel.handleEvent(OnCreate)
    }

    override fun onPause() {
        super.onPause()
        // Forwarded after super, so the view model sees the pause only once the activity has
        // processed it.
        viewModel.handleEvent(OnPause)
    }

    override fun onResume() {
        super.onResume()
        // Forwarded after super, when the activity is already resumed.
        viewModel.handleEvent(OnResume)
    }
}
