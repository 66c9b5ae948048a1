/*
 * Closed set of product-info detail blocks: paragraphs with optional key/value rows, or tables
 * with required rows.
 */
package app.pdp

sealed interface PdpDetailSection {
    data class ParagraphSection(
        val title: String?,
        val content: String?,
        val additionalInfo: List<Row>?,
    ) : PdpDetailSection

    data class TableSection(
        val title: String?,
        val rows: List<Row>,
    ) : PdpDetailSection
}
