/*
 * Holds the shared strings for the badge list, its empty state, the FAQ link and the floating
 * button.
 */
package app.rewards

data class BadgeTranslationsData(
    val listHeader: String,
    val listDescription: String,
    val remainingTime: String,
    val emptyHeader: String,
    val emptyDescription: String,
    val emptyButton: String,
    val faq: String,
    val faqClickablePart: String,
    val faqLink: String,
    val fabViewDetails: String,
    val fabViewNow: String
)
