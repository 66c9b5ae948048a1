/*
 * Semantics block that assigns the given Measurer to the receiver's designInfoProvider property,
 * exposing the solved constraint layout to design tooling.
 */
package app.ui.compose2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsBinder(
    private val constraints: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = constraints
    }
}
