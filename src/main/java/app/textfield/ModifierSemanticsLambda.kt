/*
 * Semantics block that sets the autofill content type on a node only when one is given; with null
 * it sets nothing.
 */
package app.textfield

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType

class ModifierSemanticsLambda(
    private val contentType: ContentType?
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        contentType?.let {
            receiver.contentType = it
        }
    }
}
