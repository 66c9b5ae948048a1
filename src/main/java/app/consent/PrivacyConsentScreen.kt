/*
 * Draws the privacy consent screen: a scrolling area with the policy text, one toggle row per
 * consent category and an info banner, above two full-width buttons that allow all or only the
 * selection. All user input leaves as PrivacyEvent values through one callback, and the screen
 * keeps no state of its own. The view-model wrapper collects the view model's state flow, adds a
 * toolbar whose back button sends OnBackClicked, and routes every event to handleEvent.
 */
package app.consent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.agecheck.TextStyles
import app.agecheck.InfoBanner
import androidx.compose.material.Text
import app.consent2.ConsentCategory
import ui.consent.ConsentCategoryItem
import ui.consent.privacyPolicyText
import app.ui2.Toolbar
import app.ui2.ToolbarState
import ui.button.Button
import ui.button.ButtonState
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun PrivacyConsentScreen(
    privacyUrl: String,
    categoryList: ImmutableList<ConsentCategory>,
    onEvent: (PrivacyEvent) -> Unit
) {
    // The horizontal padding applies to both the scrolling content and the buttons below it.
    Column(modifier = Modifier.padding(horizontal = 12.dp)) {

        // Weight 1 gives the scrolling part all the height left after the buttons and spacers, so
        // the buttons stay at the bottom while long content scrolls.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = privacyPolicyText(privacyUrl),
                textAlign = TextAlign.Start,
                style = TextStyles.body
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Each toggle sends a copy of the category with the new checked value, so the shown
            // list only changes once the receiver stores that copy in the state.
            categoryList.forEach { category ->
                ConsentCategoryItem(
                    consentCategory = category,
                    onCheckedChange = { isEnabled ->
                        onEvent(
                            PrivacyEvent.OnCategoryToggled(category.copy(checked = isEnabled))
                        )
                    }
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            InfoBanner(stringResource(R.string.privacy_settings_info_banner))

            Spacer(modifier = Modifier.height(16.dp))
        }

        Spacer(
            modifier = Modifier.height(12.dp)
        )

        Button(
            state = ButtonState.primary(
                label = stringResource(R.string.privacy_terms_allow_all_button_label)
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(PrivacyEvent.OnAllowAllClicked) }
        )

        Spacer(
            modifier = Modifier.height(12.dp)
        )

        Button(
            state = ButtonState.secondary(
                label = stringResource(R.string.privacy_terms_allow_selection_button_label)
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(PrivacyEvent.OnAllowSelectedClicked) }
        )

        Spacer(
            modifier = Modifier.height(12.dp)
        )
    }
}

@Composable
internal fun PrivacyConsentScreenWithViewModel(
    viewModel: PrivacySettingsViewModel
) {
    // collectAsState recomposes this screen whenever the view model publishes a new state.
    val viewState by viewModel.stateFlow.collectAsState()
    Column(modifier = Modifier.systemBarsPadding()) {
        Toolbar(
            state = ToolbarState(
                title = stringResource(R.string.privacy_toolbar_label_selection)
            ),
            onBackClick = { viewModel.handleEvent(PrivacyEvent.OnBackClicked) }
        )
        // The method reference passes every screen event, including both button clicks, straight
        // to the view model.
        PrivacyConsentScreen(
            privacyUrl = viewState.privacyUrl,
            categoryList = viewState.categories,
            onEvent = viewModel::handleEvent
        )
    }

}
