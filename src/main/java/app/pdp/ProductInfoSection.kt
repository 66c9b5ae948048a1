/*
 * Product-info section grouping paragraph and table detail blocks in their mapped order.
 */
package app.pdp

data class ProductInfoSection(
    val sections: List<PdpDetailSection>,
) : PdpSection
