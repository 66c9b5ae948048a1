/*
 * Calls onFaqLinkClick only for clickable link annotations tagged FAQ_LINK and ignores URL
 * annotations and other tags.
 */
package badges

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class FaqLinkClickListener(
    private val onFaqLinkClick: () -> Unit
) : LinkInteractionListener {
    override fun onClick(annotation: LinkAnnotation) {
        if (annotation is LinkAnnotation.Clickable) {
            if (annotation.tag == "FAQ_LINK") {
                onFaqLinkClick()
            }
        }
    }
}
