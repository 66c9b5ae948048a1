/*
 * Runs a screen where the user picks a delivery address on a map, turning button taps, permission
 * outcomes and activity results into LocationAction values sent to the view model. In onCreate,
 * the presenter is built before the view model's LiveData observers start calling it. A coroutine
 * then waits for the map, builds the MapController, and either sends the coordinates passed in the
 * intent or starts a fine-location permission check. PermissionHelper reports permission outcomes
 * back through onPermissionsGranted and onPermissionsDenied, and the request code tells those
 * methods which flow asked.
 */
package com.melvotec.consumer.feature.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.pickery.app.R
import config.RemoteConfig
import databinding.LocationBinding
import extensions.flowAvailabilityActiveAddress
import extensions.flowAvailabilityTestAddress
import geo.LatLng
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import location.BaseLocationActivity
import location.LocationAction
import location.LocationTracker
import map.MapController
import navigation.Navigator
import permissions.PermissionHelper
import presenter.LocationPresenter
import tracking.TrackingEvent

class LocationActivity : BaseLocationActivity(), PermissionHelper.PermissionCallbacks {

    @Inject
    lateinit var tracker: LocationTracker

    @Inject
    lateinit var remoteConfig: RemoteConfig

    lateinit var binding: LocationBinding
    lateinit var mapController: MapController
    lateinit var presenter: LocationPresenter
    val viewModel: LocationViewModel by viewModels()
    private val navigator by lazy { Navigator(this) }

    /**
     * Read from the intent once, on first access, and false when the extra is absent; it controls
     * whether the back button shows, which action a grant sends and the tracked source.
     */
    val isOnboardingActive by lazy { intent.getBooleanExtra(KEY_ONBOARDING_ACTIVE, false) }

    companion object {
        private const val KEY_LATITUDE = "KEY_LATITUDE"
        private const val KEY_LONGITUDE = "KEY_LONGITUDE"
        private const val KEY_ONBOARDING_ACTIVE = "KEY_ONBOARDING_ACTIVE"

        /**
         * Each code marks which flow started a permission or settings request, so the callbacks
         * can pick the right LocationAction; only the first two are matched in the permission
         * callbacks.
         */
        private const val PERMISSION_REQUEST_LOCATION_ONBOARDING = 1001
        private const val PERMISSION_REQUEST_LOCATION_LATE = 1002
        private const val PERMISSION_REQUEST_LOCATION_LATE_ROOT = 1003
        private const val RC_LOCATION_SETTINGS_LATE_ROOT = 1004
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LocationBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // Must be assigned before the observers below are registered, because each observer calls
        // into it.
        presenter = LocationPresenter(binding, viewModel, tracker)

        // During onboarding the back button is hidden; otherwise it is shown and simply finishes
        // the activity.
        binding.buttonBack.visibility = if (isOnboardingActive) View.GONE else View.VISIBLE

        binding.buttonBack.setOnClickListener { finish() }
        binding.buttonBrowseProducts.setOnClickListener { navigator.openSearch() }
        binding.buttonSelectAddress.setOnClickListener { viewModel.onAction(LocationAction.SelectAddressClicked) }
        binding.buttonSkip.setOnClickListener { viewModel.onAction(LocationAction.SkipClicked) }
        binding.buttonCurrentLocation.setOnClickListener { viewModel.onAction(LocationAction.LocateUser) }
        binding.buttonWaitlist.setOnClickListener { viewModel.onAction(LocationAction.WaitlistClicked) }

        viewModel.deliveryAreas.observe(this) { presenter.onDeliveryAreasChanged(it) }
        viewModel.selectedAddress.observe(this) { presenter.onSelectedAddressChanged(it) }
        viewModel.suggestions.observe(this) { presenter.onSuggestionsChanged(it) }
        viewModel.isLoading.observe(this) { presenter.onLoadingChanged(it) }
        viewModel.addresses.observe(this) { presenter.onAddressesChanged(it) }
        viewModel.isLocating.observe(this) { presenter.onLocatingChanged(it) }
        viewModel.isSubmitting.observe(this) { presenter.onSubmittingChanged(it) }

        viewModel.flowAvailabilityTestAddress(this) { navigator.moveToOnboarding() }
        viewModel.flowAvailabilityActiveAddress(this) { navigator.moveToHome() }

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).apply {
            // The block runs once the lifecycle reaches CREATED, then suspends until getMapAsync
            // delivers the map, so nothing below touches the map early.
            this@LocationActivity.lifecycle.coroutineScope.launchWhenCreated {
                // Wait for the map to be ready before interacting with the UI
                val googleMap = suspendCancellableCoroutine<GoogleMap> { continuation ->
                    getMapAsync { continuation.resume(it) }
                }

                // Assigned only after the map is ready, so any access to this lateinit field
                // before that point throws.
                mapController = MapController(
                    activity = this@LocationActivity,
                    binding = binding,
                    viewModel = viewModel,
                    googleMap = googleMap,
                    remoteConfig = remoteConfig,
                    isOnboardingActive = isOnboardingActive,
                )

                // The getter rereads the intent on every access, so there is no smart cast and
                // requireNotNull is needed; with extras 52.5 and 13.4 the view model gets
                // InitialLocation, and without them the onboarding permission check starts.
                when {
                    initialLocation != null -> viewModel.onAction(
                        LocationAction.InitialLocation(requireNotNull(initialLocation)),
                    )
                    else -> checkLocationPermission(PERMISSION_REQUEST_LOCATION_ONBOARDING)
                }
            }
        }

        // Tracked at once, without waiting for the map: not onboarding gives homeScreen,
        // onboarding with coordinates gives locationOnboardingLate, and onboarding without them
        // gives locationOnboardingRoot.
        tracker.analytics.track(
            TrackingEvent.Screen.LOCATION,
            mapOf(
                "source" to if (!isOnboardingActive) "homeScreen"
                else if (initialLocation != null) "locationOnboardingLate"
                else "locationOnboardingRoot",
            ),
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            // A denial is tracked and forwarded only while fine location is still not held.
            PERMISSION_REQUEST_LOCATION_ONBOARDING -> {
                if (!PermissionHelper.hasPermissions(this@LocationActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    tracker.trackLocationPermission(false)
                    viewModel.onAction(LocationAction.PermissionDenied)
                }
            }

            // Here an ordinary denial does nothing; only a permanent denial reaches the view
            // model.
            PERMISSION_REQUEST_LOCATION_LATE -> {
                if (PermissionHelper.isPermissionPermanentlyDenied(
                        this@LocationActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                ) {
                    viewModel.onAction(LocationAction.PermissionPermanentlyDenied)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Nothing is dispatched unless fine location is actually held when the callback runs.
        if (PermissionHelper.hasPermissions(this@LocationActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            when (requestCode) {
                // Same outcome as the onboarding branch of checkLocationPermission, and the grant
                // is also tracked here.
                PERMISSION_REQUEST_LOCATION_ONBOARDING -> {
                    tracker.trackLocationPermission(true)
                    if (isOnboardingActive) viewModel.onAction(LocationAction.OnboardingPermissionGranted)
                    else viewModel.onAction(LocationAction.LocateUser)
                }

                PERMISSION_REQUEST_LOCATION_LATE -> {
                    viewModel.onAction(LocationAction.PermissionGranted)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The root code reruns the check with the same code, so a now-held permission sends
        // PermissionGranted, and otherwise the permission is requested again; the settings result
        // matters only when it is RESULT_OK.
        when (requestCode) {
            PERMISSION_REQUEST_LOCATION_LATE_ROOT -> checkLocationPermission(requestCode)
            RC_LOCATION_SETTINGS_LATE_ROOT ->
                if (resultCode == Activity.RESULT_OK) viewModel.onAction(LocationAction.PermissionGranted)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionHelper turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this activity.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * If the permission is already held, the action for the code is sent at once with no prompt;
     * otherwise a request is made with the rationale text, and the answer comes back through
     * onRequestPermissionsResult.
     */
    @SuppressLint("MissingPermission")
    fun checkLocationPermission(requestCode: Int) {
        if (PermissionHelper.hasPermissions(this@LocationActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            when (requestCode) {
                PERMISSION_REQUEST_LOCATION_ONBOARDING ->
                    if (isOnboardingActive) viewModel.onAction(LocationAction.OnboardingPermissionGranted)
                    else viewModel.onAction(LocationAction.LocateUser)

                PERMISSION_REQUEST_LOCATION_LATE,
                PERMISSION_REQUEST_LOCATION_LATE_ROOT,
                ->
                    viewModel.onAction(LocationAction.PermissionGranted)
            }
            // Returning here keeps an already-held permission from being requested again.
            return
        }
        val rationaleText = getString(R.string.location_permission_text)
        PermissionHelper.requestPermissions(this, rationaleText, requestCode, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Computed fresh from the intent on each access, so the result can differ between calls if the
     * intent changes.
     */
    val initialLocation: LatLng?
        get() {
            // Double.MIN_VALUE marks a missing coordinate extra
            val latitude = intent.getDoubleExtra(KEY_LATITUDE, Double.MIN_VALUE)
            val longitude = intent.getDoubleExtra(KEY_LONGITUDE, Double.MIN_VALUE)
            // Both extras must be present; with only a latitude such as 48.1 the result is null,
            // and a coordinate exactly equal to Double.MIN_VALUE is also treated as missing.
            val coordinates =
                if (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) latitude to longitude else null
            return coordinates?.let { LatLng(it.first, it.second) }
        }
}
