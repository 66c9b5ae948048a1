/*
 * Shows an age-confirmation dialog and reports the user's answer through dismissCallback.
 * onViewCreated gives the parcelled bundle from the arguments to the view model and runs
 * RestrictionSelectionJob in the view model's scope, while Content draws whichever selection state
 * the view model publishes. From onStart to onStop the fragment collects resultState and takes
 * each event once. On DismissScreen it records the confirmation flag and dismisses, so onDismiss
 * hands that flag to the callback.
 */
package ageverification

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AgeVerificationDialogFragment : HiltFragment() {

  private val viewModel: AgeVerificationViewModel by viewModels()

  private var collectJob: Job? = null

  /**
   * Stays false unless a DismissScreen event set it, so any other dismissal reports false to the
   * callback.
   */
  private var withConfirmation = false
  var dismissCallback: ((Boolean) -> Unit)? = null

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    dismissCallback?.invoke(withConfirmation)
  }

  override fun onStart() {
    super.onStart()
    // The job is kept so onStop can cancel it; each onStart begins a new collection, so events are
    // acted on only while the fragment is started.
    collectJob = lifecycleScope.launch {
      viewModel.resultState.collect(NonNullValueCollector(FlowCollector<DismissEvent> { value ->
        when (value) {
          is DismissEvent.DismissScreen -> {
            withConfirmation = value.withConfirmation
            dismiss()
          }
          // A cancelled event leaves the dialog open.
          DismissEvent.DismissCancelled -> Unit
        }
      }))
    }
  }

  override fun onStop() {
    collectJob?.cancel()
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Check if we need to check a age restriction
    arguments?.getParcelable<AgeVerificationBundle>("age_verification_bundle_key")?.let {
      viewModel.ageVerificationBundle = it
      viewModel.viewModelScope.launch { RestrictionSelectionJob(it, viewModel)() }
    }
  }

  @Composable
  override fun Content() {
    when (val uiState = viewModel.selectionState.collectAsState().value) {
      is AgeVerificationUIState.AlcoholAgeVerification -> AlcoholContent(uiState)
      is AgeVerificationUIState.TobaccoAgeVerification -> TobaccoContent(uiState)
      AgeVerificationUIState.HiddenAgeVerification -> Unit // Returns Hidden, do nothing
    }
  }

  @Composable
  private fun AlcoholContent(ageState: AgeVerificationUIState.AlcoholAgeVerification) {
    val placeholder = stringResource(R.string.age_restriction_placeholder)
    // The placeholder text in each alcohol string is swapped for minAge, so with minAge 18 the
    // texts show 18.
    ConfirmationDialog(
      title = stringResource(ageState.titleRes),
      description = stringResource(ageState.subtitleRes).replace(placeholder, "${ageState.minAge}"),
      confirmButtonText = stringResource(ageState.confirmLabelRes).replace(placeholder, "${ageState.minAge}"),
      dismissButtonText = stringResource(ageState.dismissLabelRes).replace(placeholder, "${ageState.minAge}"),
      dismissible = true,
      onConfirmClick = viewModel::onConfirmClick,
      onDismissClick = viewModel::onVerificationDismissed,
    )
  }

  @Composable
  private fun TobaccoContent(tobaccoState: AgeVerificationUIState.TobaccoAgeVerification) {
    ConfirmationDialog(
      title = stringResource(tobaccoState.titleRes),
      description = stringResource(tobaccoState.subtitleRes),
      confirmButtonText = stringResource(tobaccoState.confirmLabelRes),
      dismissButtonText = stringResource(tobaccoState.dismissLabelRes),
      dismissible = true,
      onConfirmClick = viewModel::onConfirmClick,
      onDismissClick = viewModel::onVerificationDismissed,
    )
  }
}
