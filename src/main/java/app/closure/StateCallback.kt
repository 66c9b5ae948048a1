package app.closure

import N.f_2
import app.ui2.ButtonClickEvent
import app.agecheck.AppColors
import v0.l_2
import y.n_2

// kind 0 runs the target callback on a primary button click; any other kind builds a background modifier from the target.
class StateCallback(
    private val target: Any,
    private val kind: Int
): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Unchecked cast: with kind 0 the target must be a () -> Unit.
                val onPrimaryClick = target as () -> Unit
                // Secondary clicks are ignored, and this branch always returns Unit.
                when (p1 as ButtonClickEvent) {
                    is ButtonClickEvent.PrimaryButtonClick -> onPrimaryClick()
                    is ButtonClickEvent.SecondaryButtonClick -> Unit
                }
                Unit
            }

            else -> {
                // Throws ClassCastException unless the argument is l_2 and the target is f_2.
                p1 as l_2
                n_2.b(
                    l_2.a_2.a,
                    AppColors.highlightBackground,
                    target as f_2
                )
            }
        }
    }

}
