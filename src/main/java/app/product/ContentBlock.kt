/*
 * Two kinds of content block, both with an optional title: a paragraph of text with extra string
 * pairs, or a table of string pairs.
 */
package app.product

import kotlinx.collections.immutable.ImmutableList

sealed interface ContentBlock {
    data class Paragraph(
        val title: String?,
        val content: String,
        val additionalInfo: ImmutableList<Pair<String, String>>,
    ) : ContentBlock

    data class Table(
        val title: String?,
        val content: ImmutableList<Pair<String, String>>,
    ) : ContentBlock
}
