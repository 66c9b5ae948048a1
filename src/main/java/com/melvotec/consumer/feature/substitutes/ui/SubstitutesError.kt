/*
 * Error kinds for the substitutes screen; the single case carries display text.
 */
package com.melvotec.consumer.feature.substitutes.ui

internal sealed interface SubstitutesError {
    data class MaxProductCountError(val text: String) : SubstitutesError
}
