/*
 * Shows a debug hub screen whose buttons open individual showcase activities or run one-off
 * repository calls, and whose switches and radio buttons read and write flags in the injected
 * debug preferences. Hilt fills the injected fields during super.onCreate, so every use of them
 * sits after that call, mostly inside click handlers. One launch goes through the activity-result
 * launcher registered at construction, and one view hosts Compose content driven by the activity's
 * voucher state.
 */
package com.melvotec.consumer.showcase

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.pickery.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import voucher.AppliedVoucherData
import voucher.VoucherListener
import address.Address
import address.Coordinates
import preferences.DebugApplicationPreferences
import databinding.DebugScreenBinding
import subscriptions.SubscriptionsRepository
import cart.RemoteCartRepository
import debugscreen.IntentResultCallback
import voucherstate.VoucherStateInitializer
import voucherui.VoucherScreen

@AndroidEntryPoint
class DebugScreenActivity : AppCompatActivity(), VoucherListener {

  @Inject
  lateinit var debugApplicationPreferences: DebugApplicationPreferences

  @SuppressLint("SetTextI18n")
  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme is set before super.onCreate so the window and the views inflated below are styled
    // by it.
    setTheme(R.style.Theme_FlinkConsumer)
    // The exit shared-element callback and overlay setting are applied to the window before
    // super.onCreate, ahead of any transition this screen starts.
    setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
    window.setSharedElementsUseOverlay(false)
    super.onCreate(savedInstanceState)
    // The layout is inflated without a parent and then bound, so binding must be assigned before
    // setContentView reads binding.root.
    @Suppress("InflateParams")
    val view = layoutInflater.inflate(R.layout.activity_debug_screen, null, false)
    binding = DebugScreenBinding.bind(view)
    setContentView(binding.root)
    with(binding) {
      buttonCheckoutWellaRia.setOnClickListener {
        startActivity(
          Intent(
            this@DebugScreenActivity,
            CheckoutWellaRiaActivity::class.java,
          ),
        )
      }
      buttonClearCart.setOnClickListener {
        // lifecycleScope cancels this coroutine if the activity is destroyed; the result of
        // clearCart is not checked and nothing is shown to the user.
        lifecycleScope.launch {
          remoteCartRepository.clearCart()
        }
      }
      buttonCollectionDetails.setOnClickListener {
        startActivity(
          Intent(
            this@DebugScreenActivity,
            CollectionDetailsActivity::class.java,
          ),
        )
      }
      buttonConfirmOutdoorLocation.setOnClickListener {
        // This launch goes through intentLauncher, so the returned result is handed to
        // IntentResultCallback rather than ignored as with startActivity.
        intentLauncher.launch(Intent(this@DebugScreenActivity, ConfirmOutdoorLocationActivity::class.java))
      }
      buttonConsent.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, ConsentActivity::class.java))
      }
      buttonCountriesList.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, CountriesActivity::class.java))
      }
      buttonDeals.setOnClickListener {
        startActivity(
          Intent(this@DebugScreenActivity, DealsActivity::class.java),
        )
      }
      buttonDeleteSubscription.setOnClickListener {
        lifecycleScope.launch {
          // deleteSubscription yields a Result, and exactly one of the two long toasts is shown;
          // lifecycleScope runs on the main thread, so Toast can be called directly.
          subscriptionsRepository.deleteSubscription()
            .onSuccess {
              Toast.makeText(this@DebugScreenActivity, "Subscription deleted successfully!", Toast.LENGTH_LONG).show()
            }.onFailure {
              Toast.makeText(this@DebugScreenActivity, "Subscription deletion failed!", Toast.LENGTH_LONG).show()
            }
        }
      }
      buttonEditAddressPostOrder.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, EditAddressPostOrderActivity::class.java))
      }
      buttonFavorites.setOnClickListener {
        startActivity(
          Intent(this@DebugScreenActivity, FavoritesActivity::class.java),
        )
      }
      buttonFlags.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, FeatureFlagActivity::class.java))
      }
      buttonHome.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, HomeActivity::class.java))
      }
      buttonMarkEntrance.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, MarkEntranceActivity::class.java))
      }
      buttonOrderDetails.setOnClickListener {
        startActivity(
          Intent(this@DebugScreenActivity, OrderDetailsActivity::class.java),
        )
      }
      buttonOrderStatus.setOnClickListener {
        startActivity(
          Intent(this@DebugScreenActivity, OrderStatusActivity::class.java),
        )
      }
      buttonOutOfStockWithVoucher.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, DefaultDetailProductActivity::class.java))
      }
      buttonOutOfStockWithoutVoucher.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, NoVoucherDetailProductActivity::class.java))
      }
      buttonPhoneNumber.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, PhoneNumberActivity::class.java))
      }
      buttonRegistration.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, RegistrationActivity::class.java))
      }
      buttonSearch.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, SearchActivity::class.java))
      }
      buttonSelectCountryDebug.setOnClickListener {
        startActivity(
          Intent(
            this@DebugScreenActivity,
            SelectCountryActivity::class.java,
          ),
        )
      }
      buttonShowcase.setOnClickListener {
        startActivity(Intent(this@DebugScreenActivity, ShowCaseActivity::class.java))
      }
      // The Compose content reads voucherState, so replacing its value recomposes this voucher
      // view; the trailing lambda does nothing.
      outOfStockComponent.setContent { VoucherScreen(voucherState) {} }
      // Each tap stores the chosen environment, then country selection is opened again.
      radioProd.setOnClickListener {
        // Both flags are written on each tap so that prod and staging are never true together
        // after a selection.
        debugApplicationPreferences.prod = true
        debugApplicationPreferences.staging = false

        startActivity(Intent(this@DebugScreenActivity, SelectCountryActivity::class.java))
      }

      radioStaging.setOnClickListener {
        debugApplicationPreferences.staging = true
        debugApplicationPreferences.prod = false

        startActivity(Intent(this@DebugScreenActivity, SelectCountryActivity::class.java))
      }

      // The radio button of the stored environment is preselected
      radioProd.isChecked = debugApplicationPreferences.prod
      // Staging is checked whenever prod is false, so the stored staging flag itself is not read
      // here.
      radioStaging.isChecked = !debugApplicationPreferences.prod

      switchCatalogUpdateOneMinute.let {
        // The stored value is applied before the listener is attached, so this initial assignment
        // does not write back to the preferences.
        it.isChecked = debugApplicationPreferences.updateCatalogEveryOneMinute
        // Each toggle is written straight to the preferences; nothing reloads the catalog here.
        it.setOnCheckedChangeListener { _, isChecked ->
          debugApplicationPreferences.updateCatalogEveryOneMinute = isChecked
        }
      }

      switchFetchProductDetailsFromBackEnd.let {
        it.isChecked = debugApplicationPreferences.fetchProductDetailFromBackEnd
        it.setOnCheckedChangeListener { _, isChecked ->
          debugApplicationPreferences.fetchProductDetailFromBackEnd = isChecked
        }
      }

      // getPackageInfo throws when the package is not found, and runCatching turns any such
      // failure into the fallback text instead of crashing the screen.
      versionName.text = runCatching {
        packageManager.getPackageInfo(
          packageName,
          0,
        ).versionName
      }.getOrElse { "unknown app version" }
    }
  }

  /**
   * Registering in a property initializer runs at construction, before the activity reaches
   * STARTED, which registerForActivityResult requires.
   */
  val intentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
    IntentResultCallback(this),
  )

  /**
   * A fixed sample address with Berlin-area coordinates; it is mutable and not read anywhere in
   * this class.
   */
  var deliveryAddress = Address(
    coordinates = Coordinates(52.532982, 13.39904),
    street = "Example Street 1",
    postalCode = "00000",
    city = "Sample City",
    countryCode = "DE",
    name = "Sample Office",
  )

  /**
   * Injected by Hilt and first used when the clear-cart button is tapped.
   */
  @Inject
  lateinit var remoteCartRepository: RemoteCartRepository

  /**
   * Injected by Hilt and used only by the delete-subscription button.
   */
  @Inject
  lateinit var subscriptionsRepository: SubscriptionsRepository
  /**
   * Assigned in onCreate from the inflated view; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: DebugScreenBinding
  /**
   * Applying a voucher has no effect on this screen; the data is ignored.
   */
  override fun onVoucherApplied(appliedVoucherData: AppliedVoucherData) = Unit
  /**
   * Compose state shared with the VoucherScreen in onCreate, starting from
   * VoucherStateInitializer(0).
   */
  val voucherState = mutableStateOf(VoucherStateInitializer(0))
}
