package subscriptionplans.ui

import androidx.compose.ui.text.AnnotatedString

/**
 * Handles clicks on the tagged string annotations of [annotatedText].
 * Implements (Int) -> Unit so it can be passed as a callback that receives the clicked character offset.
 */
class TagClickHandler(
    private val annotatedText: AnnotatedString,
    private val onTermsClick: () -> Unit,
    private val onPrivacyClick: () -> Unit,
    private val onRowClick: () -> Unit,
) : (Int) -> Unit {

    /**
     * Called with the character offset that was clicked; offsets outside every annotation do
     * nothing.
     */
    override fun invoke(offset: Int) {
        val annotations = annotatedText.getStringAnnotations(start = offset, end = offset)

        // Only the first annotation at the offset counts, so overlapping tags are ignored; unknown
        // tags do nothing.
        val tag = annotations.firstOrNull()?.tag
        tag?.let {
            when (it) {
                "terms_tag" -> onTermsClick()
                "privacy_tag" -> onPrivacyClick()
                "row_tag" -> onRowClick()
            }
        }
    }
}
