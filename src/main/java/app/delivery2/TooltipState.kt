/*
 * Carries a tooltip's message as an Android string resource id.
 */
package app.delivery2

import androidx.annotation.StringRes

data class TooltipState(@StringRes val messageRes: Int)
