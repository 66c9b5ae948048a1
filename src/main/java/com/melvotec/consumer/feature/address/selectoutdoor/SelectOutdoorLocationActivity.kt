/*
 * Hosts the outdoor location picker. It builds its view model through the app component's factory,
 * renders SelectOutdoorScreen in Compose, and collects three view-model flows. Navigation routes
 * run against this activity. Screen effects become toasts or dialogs. Each error emission triggers
 * the fine-location permission check. Permission results return to the view model as events: a
 * grant sends ConfirmClicked, and a denial either closes the screen or shows a dialog.
 */
package com.melvotec.consumer.feature.address.selectoutdoor

import android.Manifest
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import app.waitlist.DialogState
import app.waitlist.WaitlistDialog
import app.ui.extensions.launchWhenStarted
import app.permissions.PermissionChecker
import app.di2.AppComponent
import app.di2.BaseApplication
import app.ui.compose3.SelectOutdoorScreen
import androidx.lifecycle.ViewModelProvider
import com.melvotec.consumer.feature.address.R
import ui2.BaseActivity

public class SelectOutdoorLocationActivity : BaseActivity() {

    /**
     * This is assigned in onCreate before the error collector reads it; accessing it earlier
     * throws, because it is lateinit.
     */
    lateinit var permissionsHelper: PermissionChecker

    private val viewModel: SelectOutdoorViewModel by viewModels()

    // The view model comes from the app component, as for Hilt entry points.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)

    /**
     * Every permission dialog shares the same title and text, differs only in its action label,
     * and is built as cancellable.
     */
    fun buildDialogConfig(confirmText: Int): DialogState = DialogState(
        title = getString(R.string.address_deny_permissions_dialog_title),
        subtitle = getString(R.string.address_deny_permissions_dialog_text),
        actionText = getString(confirmText),
        cancellable = true,
    )
    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * activity starts, as the activity result API requires.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.onEvent(SelectOutdoorEvent.ConfirmClicked)
            } else {
                // After a denial, if no rationale should be shown, this branch sends CloseClicked
                // directly; otherwise a dialog labelled "try again" is shown.
                val permissionDisabled =
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                if (permissionDisabled) {
                    viewModel.onEvent(SelectOutdoorEvent.CloseClicked)
                } else {
                    val dialogConfig = buildDialogConfig(confirmText = R.string.action_try_again)
                    WaitlistDialog(context = this).bind(dialogConfig) {
                        viewModel.onEvent(SelectOutdoorEvent.CloseClicked)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsHelper = PermissionChecker(application as BaseApplication)
        setContent { SelectOutdoorScreen(viewModel) }

        launchWhenStarted {
            viewModel.navigationFlow.collect { route ->
                route.navigate(this@SelectOutdoorLocationActivity)
            }
        }

        launchWhenStarted {
            viewModel.effectFlow.collect {
                when (it) {
                    is ScreenEffect.Error -> Toast
                        .makeText(this, it.message, Toast.LENGTH_SHORT).show()

                    // The closed-area dialog's action only dismisses the dialog itself, and the
                    // activity stays open.
                    ScreenEffect.Dismissed -> {
                        val dialog = WaitlistDialog(context = this)
                        dialog.bind(
                            DialogState(
                                title = getString(R.string.v3_address_closed_bottom_sheet_title),
                                subtitle = getString(R.string.v3_address_closed_bottom_sheet_description),
                                actionText = getString(R.string.action_ok),
                                cancellable = true,
                            ),
                        ) {
                            dialog.dismiss()
                        }
                    }

                    // On back, the permission dialog shows an OK action, which dismisses the
                    // dialog and finishes the activity.
                    ScreenEffect.BackEffect -> {
                        val dialogConfig = buildDialogConfig(R.string.action_ok)
                        val dialog = WaitlistDialog(context = this)
                        dialog.bind(dialogConfig) {
                            dialog.dismiss()
                            finish()
                        }
                    }

                    // On confirm, the same dialog shows a Continue action, which dismisses it and
                    // sends CloseClicked back to the view model.
                    ScreenEffect.ConfirmEffect -> {
                        val dialogConfig = buildDialogConfig(R.string.action_continue)
                        val dialog = WaitlistDialog(context = this)
                        dialog.bind(dialogConfig) {
                            dialog.dismiss()
                            viewModel.onEvent(SelectOutdoorEvent.CloseClicked)
                        }
                    }
                }
            }
        }

        // Every error emission rechecks fine location. If it is held, confirm is retried;
        // otherwise the system prompt is launched, and the launcher callback handles a denial.
        launchWhenStarted {
            viewModel.errorFlow.collect {
                val hasLocationPermission = permissionsHelper.hasAllPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
                // A held permission resends ConfirmClicked, so the view model can retry whatever
                // emitted the error.
                if (hasLocationPermission) {
                    viewModel.onEvent(SelectOutdoorEvent.ConfirmClicked)
                } else {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        }
    }
}
