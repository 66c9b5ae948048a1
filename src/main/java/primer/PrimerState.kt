/*
 * Holds everything PrimerScreen draws: texts, background, illustration and button states. A null
 * onBackClick, onSkipClick, tonalButton or textButton hides that control, and the subtitle is an
 * AnnotatedString so it can carry styled spans.
 */
package primer

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.AnnotatedString

@Stable
data class PrimerState(
    val title: String,
    val subtitle: AnnotatedString,
    val informativeText: String? = null,
    val primaryButton: PrimerButtonState,
    val secondaryButton: PrimerButtonState? = null,
    val tonalButton: PrimerButtonState? = null,
    val textButton: PrimerButtonState? = null,
    val background: PrimerBackground,
    @DrawableRes val backgroundImageResId: Int,
    val onBackClick: (() -> Unit)? = null,
    val onSkipClick: (() -> Unit)? = null,
)
