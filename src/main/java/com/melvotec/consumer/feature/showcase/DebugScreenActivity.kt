/*
 * A debug screen that inflates a grid of buttons and switches, wires each to a handler in
 * onCreate, and shows runtime facts such as the user id and the installed version name. Hilt fills
 * the injected fields during super.onCreate, and every use of them comes after that call, either
 * later in onCreate or inside click listeners. Coroutine work is launched in lifecycleScope, so it
 * is cancelled when the activity is destroyed. The catalog auto-update switch mirrors a flag kept
 * in the injected debug settings: it reads the flag on create and writes it back on each change.
 */
package com.melvotec.consumer.feature.showcase

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.cart.remote.BillingClient
import app.debug.DebugSettings
import app.ordertracking.notification.OrderTrackingNotificationBuilder
import app.outofstock.OutOfStockState
import app.showcase.callbacks.DebugScreenBaseActivity
import app.showcase.callbacks.FeatureFlagsListener
import app.subscription.SubscriptionRepository
import address3.Address
import address3.Coordinate
import auth.UserIdWorkaround
import binding.ButtonGridBinding
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DebugScreenActivity : DebugScreenBaseActivity() {
    @Inject
    lateinit var getUserId: UserIdWorkaround

    @Inject
    lateinit var debugApplicationPreferences: DebugSettings

    @Inject
    lateinit var remoteCartRepository: BillingClient

    @Inject
    lateinit var subscriptionsRepository: SubscriptionRepository

    @Inject
    lateinit var settingsStore: OrderTrackingNotificationBuilder

    /**
     * Assigned in onCreate before any view access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonGridBinding

    val state = mutableStateOf(OutOfStockState())

    var headquartersAddress = Address(
        coordinate = Coordinate(
            latitude = 52.532982,
            longitude = 13.39904,
        ),
        streetAddress = "Example Street 1",
        postCode = "12345",
        city = "Berlin",
        countryCode = "DE",
        addressName = "Example HQ",
    )

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; registering later would throw.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and the shared-element exit callback are set before super.onCreate so that
        // they are in place before the window and content views are created.
        setTheme(R.style.Theme_Consumer)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.setSharedElementsUseOverlay(false)
        super.onCreate(savedInstanceState)
        binding = ButtonGridBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            // When no id comes back, the fallback makes the header read "User ID: N/A" instead of
            // "User ID: null".
            val userId = getUserId.getUserId() ?: "N/A"
            binding.linkOrderFromBackendHeader.text = "User ID: $userId"
            binding.simulateUsersLocation.setOnClickListener { }
        }

        binding.simulateUserOnboarding.setOnClickListener { }

        binding.showFoodFulfillmentNotification.setOnClickListener { }

        binding.resurrectTestProduct.setOnClickListener { }

        // Its target, MockSkippedDeliveriesActivity, stands nowhere in the tree: the button opens nothing.
        binding.simulateSkippedDeliveries.setOnClickListener { }

        // Its target, NotificationTestActivity, stands nowhere in the tree: the button opens nothing.
        binding.showCategoryGiftWrapScreen.setOnClickListener { }

        // Its target, SuggestedDeliveriesActivity, stands nowhere in the tree: the button opens nothing.
        binding.simulateOrderSuggestions.setOnClickListener { }

        // Its target, ReturnPickupMockActivity, stands nowhere in the tree: the button opens nothing.
        binding.simulateReturnPickup.setOnClickListener { }

        binding.initiateReturnPickup.setOnClickListener { }

        binding.resetCart.setOnClickListener {
            lifecycleScope.launch {
                remoteCartRepository.disconnect()
            }
        }

        binding.deactivateSubscription.setOnClickListener {
            lifecycleScope.launch {
                subscriptionsRepository.fetchPrices().onSuccess {
                    Toast.makeText(this@DebugScreenActivity, "Subscription deleted successfully!", Toast.LENGTH_LONG).show()
                }.exceptionOrNull()?.let { _ ->
                    Toast.makeText(this@DebugScreenActivity, "Subscription deletion failed!", Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.simulateOrderTimeout.setOnClickListener { }

        binding.simulateOutOfStockDelivery.setOnClickListener { }

        binding.showALaCarteOnboarding.setOnClickListener { }

        binding.showMapOnboarding.setOnClickListener { }

        binding.simulateAVPToDVPAnnouncement.setOnClickListener { }

        binding.simulateRouteChanged.setOnClickListener { }

        binding.simulateDVPStartedAnnouncement.setOnClickListener { }

        binding.showOrderTrackingNotification.setOnClickListener { }

        binding.mocHomeHeader.setOnClickListener { }

        binding.simulateIosOrderAmendmentIntro.setOnClickListener { }

        binding.simulateIosOrderAmendmentIntro2.setOnClickListener { }

        // runCatching covers getPackageInfo throwing for an unknown package. A null versionName
        // gives an empty label, and a thrown exception gives "unknown app version". For example, a
        // build with versionName "1.4.0" shows exactly "1.4.0".
        binding.appBuildName.text = kotlin.runCatching {
            packageManager
                .getPackageInfo(packageName, 0)
                .versionName ?: ""
        }
            .getOrDefault("unknown app version")

        binding.businessOrdersBannerCleanView.setContent { }

        binding.simulateReorderTimeSlotBanner.setOnClickListener { }

        binding.simulateReorderTimeSlotBanner2.setOnClickListener { }

        binding.simulateReorderTimeSlotBanner3.setOnClickListener { }

        // The control starts checked every time the screen is created, regardless of any earlier
        // toggling.
        binding.simulateIosOrderAmendmentIntro2.isChecked = true

        // The saved value is applied before the change listener is attached, so this initial
        // assignment does not trigger a write back to the settings.
        binding.autoUpdate.isChecked = debugApplicationPreferences.getAllowAutomaticCatalogUpdate()

        // Each toggle persists immediately, and the next onCreate reads it back on the line above.
        binding.autoUpdate.setOnCheckedChangeListener { _, isChecked ->
            debugApplicationPreferences.setAllowAutomaticCatalogUpdate(isChecked)
        }

        // The internal link of the feature flags list (FlagsActivity).
        binding.pickMissingProduct.setOnClickListener(FeatureFlagsListener(this))
    }
}
