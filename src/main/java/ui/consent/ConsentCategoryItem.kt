/*
 * Draws one consent category as a row with its title and an optional switch, followed by its
 * description and a divider. The composable keeps no state of its own: the switch shows
 * consentCategory.checked and only reports toggles through onCheckedChange, so the caller must
 * supply an updated category for the switch to change position.
 */
package ui.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import androidx.compose.material.Switch
import app.agecheck.TextStyles
import app.consent2.ConsentCategory

@Composable
fun ConsentCategoryItem(
    consentCategory: ConsentCategory,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the title take all the width the switch leaves, which keeps the
            // switch at the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = consentCategory.title,
                textAlign = TextAlign.Start,
                style = TextStyles.footnote,
            )

            // When switchVisible is false no switch is drawn, so the category cannot be toggled
            // from this item.
            if (consentCategory.switchVisible) {
                Switch(
                    checked = consentCategory.checked,
                    onCheckedChange = { checked -> onCheckedChange(checked) },
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = consentCategory.description,
            textAlign = TextAlign.Start,
            style = TextStyles.subheading,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Divider(color = AppColors.divider)
    }
}
