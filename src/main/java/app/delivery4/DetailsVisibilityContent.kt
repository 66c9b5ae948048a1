/*
 * Shows an info banner with the fulfillment_section_details_only_visible_to_retailer string, 24 dp
 * below whatever precedes it.
 */
package app.delivery4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.InfoBanner

class DetailsVisibilityContent {

    /**
     * As an extension on AnimatedVisibilityScope, it can only be called from animated-visibility
     * content.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        InfoBanner.show(
            text = stringResource(R.string.fulfillment_section_details_only_visible_to_retailer),
            modifier = Modifier.padding(top = (24f).dp)
        )
    }
}
