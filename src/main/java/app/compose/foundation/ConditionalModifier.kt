/*
 * Chains a modifier only when a condition holds, with an optional alternative.
 */
package app.compose.foundation

import androidx.compose.ui.Modifier

inline fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier, noinline ifFalse: (Modifier.() -> Modifier)? = null): Modifier {

    return if (condition) {

        // The lambda runs on a fresh Modifier, not the receiver; false with no ifFalse returns the
        // receiver unchanged.
        then(modifier(Modifier))

    } else ifFalse?.let { then(it(Modifier)) } ?: this
}
