/*
 * Wraps a caller-supplied Adyen CardComponent in a Material screen, so the form that is drawn and
 * the form that is submitted are one component instance. The caller provides the navigation
 * callback and the button text. The screen keeps no state of its own.
 */
package app.card.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.components.compose.AdyenComponent

@Composable
fun CardScreen(
    cardComponent: CardComponent,
    buttonText: String,
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MaterialTheme {
        // The title with the close button, the card form, and the pay button, which submits the form.
        Column(modifier.testTag("addCardRoot")) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the title all the width the close icon leaves, which pushes the
                // icon to the end of the row.
                Text(stringResource(R.string.wallet_add_new_card), Modifier.weight(1f), style = TextStyles.footnote.copy(color = AppColors.accentColor))
                IconButton(onNavigateUp, Modifier.testTag("addCardClose")) {
                    Icon(Icons.Filled.Close, stringResource(R.string.close))
                }
            }
            // AdyenComponent renders the card fields of the same component that the button below
            // submits.
            AdyenComponent(cardComponent, Modifier.padding(16.dp).fillMaxWidth())
            // submit() hands validation and any result to the CardComponent itself, and this
            // screen does not read the outcome.
            Button({ cardComponent.submit() }, Modifier.padding(16.dp, 32.dp).fillMaxWidth().testTag("addCardPayButton")) {
                Text(buttonText)
            }
        }
    }
}
