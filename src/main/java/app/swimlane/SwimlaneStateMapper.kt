/*
 * Splits the heading into an optional InnerHeadingState and an optional button and copies the
 * other fields unchanged. Textual always yields a heading, and Image yields one only when it is
 * not highlighted and has a title.
 */
package app.swimlane

fun EnhancedSwimlaneState.toSwimlaneState(): InnerEnhancedSwimlaneState {
    val (headingState, cta) = when (val heading = this.headingState) {
        is HeadingState.ButtonOnly -> null to heading.buttonState
        HeadingState.Empty -> null to null
        is HeadingState.Image -> when {
            // Checked before the title, so a highlighted Image swimlane drops both heading and
            // button even when titled.
            this.isHighlighted -> null to null
            // A blank title such as "  " keeps only the button; no branch passes imageUrl on.
            heading.title.isNullOrBlank() -> null to heading.buttonState
            else -> InnerHeadingState(
                title = heading.title,
                subtitle = heading.subtitle,
                titleColor = heading.titleColor,
                subtitleColor = heading.subtitleColor,
            ) to heading.buttonState
        }

        is HeadingState.Textual -> InnerHeadingState(
            title = heading.title,
            subtitle = heading.subtitle,
            titleColor = heading.titleColor,
            subtitleColor = heading.subtitleColor,
        ) to heading.buttonState
    }

    return InnerEnhancedSwimlaneState(
        headingState = headingState,
        buttonState = cta,
        products = this.products,
        isHighlighted = this.isHighlighted,
        backgroundColor = this.backgroundColor,
        overrideProductCount = this.overrideProductCount,
    )
}
