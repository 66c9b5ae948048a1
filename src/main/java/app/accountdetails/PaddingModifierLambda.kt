package app.accountdetails

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A lambda that applies padding to a [Modifier].
 * It sets the top, end and bottom padding to 6 dp.
 */

val paddingModifierLambda: (modifier: Modifier) -> Modifier =
    { modifier -> modifier.padding(top = 6.dp, end = 6.dp, bottom = 6.dp) }
