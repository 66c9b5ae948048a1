/*
 * Runs the address search screen as a Compose activity and mediates fine-location permission
 * between the view model and the system prompts. The view model emits a Toggle on resultFlow. The
 * collector checks the current grant and rationale state, then either reports an outcome back as
 * an AddressSearchIntent or launches a permission prompt. Routes, toasts, the permission flow and
 * two event streams are observed against this activity's lifecycle. The three launchers are field
 * initializers, so they are registered before the activity starts, as the Activity Result API
 * requires.
 */
package com.melvotec.consumer.feature.address.search.presentation

import addresssearch.ui.BooleanResultCallback
import addresssearch.ui.InjectableComponentActivity
import addresssearch.ui.PermissionResultCallback
import addresssearch.ui.SearchResultCallback
import addresssearch.ui.collectRoutes
import addresssearch.ui.collectToasts
import address.search.compose.AddressSearchContent
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import app.flags.Toggle
import com.melvotec.consumer.commonsui.base.Route
import app.permissions.PermissionChecker
import app.permissions.isPermissionDenied
import app.ui.extensions.launchWhenStarted
import app.ui.extensions.observeValues
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddressSearchActivity : InjectableComponentActivity() {

    @Inject
    lateinit var permissionsHelper: PermissionChecker

    internal val viewModel: AddressSearchViewModel by viewModels()

    /**
     * Opens the app settings screen. The content's requestAppSettings lambda launches it with the
     * intent built from the AppSettings route.
     */
    internal val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SearchResultCallback(this)
        )

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this)
        )

    /**
     * This launcher requests the same permission as permissionLauncher but hands its result to a
     * different callback. That keeps a repeat request made after the rationale apart from a first
     * request.
     */
    private val rationalePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            BooleanResultCallback(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content is laid out edge to edge, behind the system bars, so the Compose tree must
        // apply window insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            AddressSearchContent(
                viewModel = viewModel,
                permissionsHelper = permissionsHelper,
                requestAppSettings = { settingsLauncher.launch(Route.AppSettings().toIntent(this)) },
                requestPermissionResult = ::dispatchPermissionResult
            )
        }

        // Each collector runs in its own coroutine because collect suspends, so one stream never
        // holds up another.
        launchWhenStarted {
            collectRoutes(this@AddressSearchActivity)
        }
        launchWhenStarted {
            collectToasts(this@AddressSearchActivity)
        }
        launchWhenStarted {
            // Decide how to proceed with each location permission request
            viewModel.resultFlow.collect { permissionType ->
                val isGranted: Boolean = permissionsHelper.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

                // A granted permission wins whatever the toggle's state is. Enabled-but-denied is
                // checked next, and only then does the code consider prompting.
                if (isGranted) {
                    viewModel.onEvent(
                        event = AddressSearchIntent.OnGrantPermission(
                            request = permissionType
                        )
                    )
                } else if (permissionType.enabled) {
                    // An enabled toggle whose permission is missing is reported as denied without
                    // showing any prompt.
                    viewModel.onEvent(
                        event = AddressSearchIntent.OnDenyPermission(
                            request = permissionType
                        )
                    )
                } else {
                    // This is true when the user refused an earlier request without blocking
                    // further ones, so the screen explains the rationale before asking again.
                    val isPermissionRationaleShowing: Boolean =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this@AddressSearchActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )

                    if (isPermissionRationaleShowing) {
                        viewModel.onEvent(
                            event = AddressSearchIntent.OnShowPermissionRationale(
                                request = permissionType
                            )
                        )
                    } else if (permissionType is Toggle.Disabled) {
                        viewModel.onEvent(
                            event = AddressSearchIntent.OnRequestPermission(
                                request = permissionType
                            )
                        )
                        // The request intent is sent before the prompt opens, so the view model
                        // has recorded the request before the asynchronous result comes back.
                        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    } else if (permissionType is Toggle.Pending) {
                        viewModel.onEvent(
                            event = AddressSearchIntent.OnRequestPermission(
                                request = permissionType
                            )
                        )
                        rationalePermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }
            }
        }

        // The rationale for the request is shown by the system's prompt, asked for again.
        viewModel.locationInfoEvents.observeValues(
            owner = this@AddressSearchActivity,
            action = { _ ->
                rationalePermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        )

        // A permanently refused permission can only be granted in the app's settings, which open
        // through the view model's settings route.
        viewModel.permissionResultEvents.observeValues(
            owner = this@AddressSearchActivity,
            action = { _ ->
                viewModel.onEvent(AddressSearchIntent.OnAppSettingsClicked)
            }
        )
    }

    /**
     * Passed to the content as requestPermissionResult. A grant maps straight to
     * OnGrantPermission. A refusal is split by isPermissionDenied into a permanent or an ordinary
     * denial, so the view model can choose between settings and a later retry.
     */
    fun dispatchPermissionResult(granted: Boolean, request: Toggle) {
        if (granted) {
            viewModel.onEvent(
                event = AddressSearchIntent.OnGrantPermission(request = request)
            )
        } else {
            val permanentlyDeclined: Boolean = isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)

            if (permanentlyDeclined) {
                viewModel.onEvent(
                    event = AddressSearchIntent.OnPermanentlyDenyPermission(request = request)
                )
            } else {
                viewModel.onEvent(
                    event = AddressSearchIntent.OnDenyPermission(request = request)
                )
            }
        }
    }

}
