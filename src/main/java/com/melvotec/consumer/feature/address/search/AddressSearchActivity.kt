/*
 * Hosts the address search Compose screen on top of AddressSearchViewModel and passes Android
 * activity callbacks on to it. Lifecycle-bound observers handle the view model's navigation, error
 * and permission event streams. Permission and activity results arrive through n, e and
 * onActivityResult. Each of these maps request code 100 to PermissionType.Primary and 101 to
 * Secondary, ignores any other code, and reports either onLocationPermissionChanged or
 * onLocationPermissionResult.
 */
package com.melvotec.consumer.feature.address.search

import ui2.BaseActivity
import addressbase.ErrorObserver
import addressbase.NavigationObserver
import addressbase.PermissionObserver
import addresssearchui.AddressSearchScreen
import addresssearchui.AddressSearchViewModel
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.pickery.app.R
import hw.a_2
import jw.b_2
import observing.observeEvents

class AddressSearchActivity : BaseActivity(), a_2.a_3 {

    /**
     * Typed as the interface but created as AddressSearchViewModelImpl, so the screen and
     * observers see only the interface.
     */
    val viewModel: AddressSearchViewModel by viewModels<AddressSearchViewModelImpl>()

    /**
     * Whatever result comes back, the view model is told the address was refined, and the result
     * code and data are never inspected.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onAddressRefined()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the Compose content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AddressSearchScreen(
                viewModel = viewModel,
                callbacks = AddressSearchCallbacks(activity = this),
            )
        }

        // Each observer is tied to this activity's lifecycle.
        viewModel.navigationEvents.observeEvents(this, NavigationObserver(activity = this))
        viewModel.errorMessages.observeEvents(this, ErrorObserver(activity = this))
        viewModel.permissionEvents.observeEvents(this, PermissionObserver(activity = this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        a_2.b(requestCode, permissions, grantResults, this)
    }

    override fun n(requestCode: Int, perms: MutableList<String>) {
        // Unknown request codes return early, so code 102, for example, leaves the view model
        // untouched.
        val mode = when (requestCode) {
            100 -> AddressSearchViewModel.PermissionType.Primary
            101 -> AddressSearchViewModel.PermissionType.Secondary
            else -> null
        } ?: return

        viewModel.onLocationPermissionChanged(mode)
    }

    override fun e(requestCode: Int, perms: MutableList<String>) {
        // When a_2.c is true for these permissions, a b_2 dialog is shown with the request code
        // and the view model is not notified here.
        if (a_2.c(this, perms.toList())) {
            b_2(
                this,
                0,
                requestCode,
                false,
                getString(R.string.title_settings_dialog),
                getString(R.string.rationale_ask_again),
                getString(android.R.string.ok),
                getString(android.R.string.cancel),
            ).a()
        } else {
            val mode = when (requestCode) {
                100 -> AddressSearchViewModel.PermissionType.Primary
                101 -> AddressSearchViewModel.PermissionType.Secondary
                else -> null
            } ?: return

            viewModel.onLocationPermissionResult(mode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val mode = when (requestCode) {
            100 -> AddressSearchViewModel.PermissionType.Primary
            101 -> AddressSearchViewModel.PermissionType.Secondary
            else -> null
        } ?: return

        // Permission state is read again for mode.perms and resultCode is ignored. For code 101
        // this checks Secondary's perms, then reports Changed if a_2.a is true and Result
        // otherwise.
        val permissionsGranted = a_2.a(this, mode.perms)

        if (permissionsGranted) {
            viewModel.onLocationPermissionChanged(mode)
        } else {
            viewModel.onLocationPermissionResult(mode)
        }
    }
}
