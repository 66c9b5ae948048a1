package consent.primer.support

import androidx.compose.runtime.Composable
import com.melvotec.consumer.feature.consent.primer.PrivacySettingsPrimerActivity
import com.melvotec.consumer.feature.consent.primer.PrivacySettingsPrimerViewModelScreen

/**
 * The primer activity's content: the screen over the activity's view model.
 */
@Composable
internal fun PrimerContentLambda(activity: PrivacySettingsPrimerActivity) =
    PrivacySettingsPrimerViewModelScreen(activity.viewModel)
