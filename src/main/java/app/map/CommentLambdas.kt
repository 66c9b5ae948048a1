package app.map

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * Shown while the comment field is empty; one shared instance.
 */
internal val commentPlaceholder: @Composable () -> Unit = {
    // The text id is fixed, so every field shows the same string.
    Text(stringResource(R.string.address_refinement_comment_placeholder), style = TextStyles.sectionTitle.copy(color = AppColors.titleColor))
}
