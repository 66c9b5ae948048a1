/*
 * Lays out the phone number screen in Compose: a back toolbar, then a padded, vertically scrolling
 * form with the headline, a fixed explanatory string, the country and number inputs and the
 * confirmation section, with an error message overlaid at the bottom. The only callback received
 * is onPhoneNumberChanged, and the back, country code, number input and confirmation handlers are
 * all built from it, so it carries any ViewEvent, not only number changes.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.deferred.FfJsonThunk
import app.ui2.BackToolbar

@Composable
fun BoxScope.PhoneNumberScreenContent(
    viewState: ViewState,
    onPhoneNumberChanged: (ViewEvent) -> Unit,
) {
    // The insets are applied before background, so this column does not paint the status and
    // navigation bar areas.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(AppColors.background)
    ) {
        BackToolbar(
            titleRes = null,
            onBackClick = remember(onPhoneNumberChanged) {
                FfJsonThunk(
                    onPhoneNumberChanged,
                    1
                )
            }
        )

        Box(modifier = Modifier.fillMaxSize()) {
            // The scroll state is remembered, so the scroll position survives recomposition.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = viewState.headline,
                    style = TextStyles.headline.copy(color = AppColors.textPrimary)
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(2131953579),
                    style = TextStyles.body.copy(color = AppColors.textSecondary)
                )

                Spacer(modifier = Modifier.height(24.dp))

                ScreenContent(
                    viewState = viewState,
                    onCountryCodeSelection = { onPhoneNumberChanged(CountryCodeClicked) },
                    onPhoneNumberChanged = { onPhoneNumberChanged(PhoneNumberChanged(phoneNumber = it.trim()))
                    }
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Receives the full state and the raw event callback rather than a prebuilt
                // lambda.
                ConfirmationSection(viewState, onPhoneNumberChanged)
            }

            // Pinned to the bottom of the area below the toolbar, over the scrollable form.
            ErrorMessage(
                viewState,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
            )
        }
    }
}
