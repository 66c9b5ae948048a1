/*
 * Semantics block that sets the given ConstraintLayout Measurer as the node's design info
 * provider, so design tooling can read the solved layout.
 */
package app.ui.compose2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsApplier(
    private val constraints: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = constraints
    }
}
