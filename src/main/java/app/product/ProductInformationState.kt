/*
 * Holds the title, starting expansion and content blocks that CommonInfoCard renders.
 */
package app.product

import kotlinx.collections.immutable.ImmutableList

class ProductInformationState(
    val title: String,
    val isInitiallyExpanded: Boolean = false,
    val sections: ImmutableList<ContentBlock>,
) {
    /**
     * Equality and hashCode use only title and sections, so two states that differ only in
     * isInitiallyExpanded are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is ProductInformationState && title == other.title && sections == other.sections)

    override fun hashCode(): Int =
        title.hashCode() * 31 + sections.hashCode()

    override fun toString(): String =
        "ProductInformationState(title=$title, isInitiallyExpanded=$isInitiallyExpanded, sections=$sections)"
}
