/*
 * Converts the network product-detail DTO into the app's PdpResponse model. toPdpResponse copies
 * the product, config and header directly and hands each section DTO to toPdpSection. toPdpSection
 * picks one variant from the first non-null field among summary, productInfo and swimlane.
 * Sections and detail blocks that match no known variant come back as null, and mapNotNull drops
 * them, so unrecognized entries are left out instead of failing the whole mapping.
 */
package app.pdp

import app.cart.model.ImageDecorations
import app.home.swimlane.toButtonModel
import com.melvotec.consumer.library.pdp.PdpResponseDto
import com.melvotec.consumer.library.pdp.PdpSectionDto
import product.mapping.toLabelProductInfo
import product.mapping.toProduct

/**
 * Config stays null when the DTO has none, but the header is read without a null check, so every
 * response must carry one; header image URLs pass through unchanged.
 */
internal fun PdpResponseDto.toPdpResponse(): PdpResponse {
    return PdpResponse(
        product = product.toProduct(),
        config = config?.let { PdpConfig(backgroundColor = it.backgroundColor) },
        header = PdpHeader(
            images = header.images,
            discount = header.discount?.let { PdpDiscount(text = it.text) },
            imageDecorations = header.imageDecorations?.let {
                ImageDecorations(
                    brandIcon = it.brandIcon,
                    attributes = it.attributes,
                )
            },
        ),
        sections = sections.mapNotNull { it.toPdpSection() },
    )
}

/**
 * Returns null for a DTO that carries none of the three known payloads, and the caller then drops
 * it.
 */
private fun PdpSectionDto.toPdpSection(): PdpSection? {
    // Branch order sets precedence: a DTO carrying both summary and swimlane, for example, becomes
    // a Summary and its swimlane is ignored.
    return when {
        summary != null -> Summary(
            title = summary.title,
            label = summary.label?.toLabelProductInfo(),
            labels = summary.labels?.map { it.toLabelProductInfo() },
            isOutOfStock = summary.isOutOfStock,
            currentPrice = summary.currentPrice,
            originalPrice = summary.originalPrice,
            pricePerUnit = summary.pricePerUnit,
            deposit = summary.deposit,
            packagingFee = summary.packagingFee,
        )

        // Each detail entry becomes a paragraph or a table by the same first-non-null rule, with
        // paragraph winning. Entries with neither are dropped, so the resulting list may be empty.
        productInfo != null -> ProductInfoSection(
            sections = productInfo.mapNotNull { detail ->
                when {
                    detail.paragraph != null -> {
                        PdpDetailSection.ParagraphSection(
                            title = detail.paragraph.title,
                            content = detail.paragraph.content,
                            additionalInfo = detail.paragraph.additionalInfo?.map { row ->
                                Row(key = row.key, value = row.value)
                            },
                        )
                    }

                    detail.table != null -> {
                        PdpDetailSection.TableSection(
                            title = detail.table.title,
                            rows = detail.table.rows.map { row ->
                                Row(key = row.key, value = row.value)
                            },
                        )
                    }

                    else -> null
                }
            },
        )

        // previewProducts.items is mapped without a null check, trackingType is stored as
        // swimlaneName, and button stays null when absent.
        swimlane != null -> EnhancedSwimlaneSection(
            layoutTrackingId = swimlane.layoutTrackingId,
            sectionId = swimlane.id,
            title = swimlane.title,
            subtitle = swimlane.subtitle,
            titleColor = swimlane.titleColor,
            subtitleColor = swimlane.subtitleColor,
            backgroundColor = swimlane.backgroundColor,
            isHighlighted = swimlane.isHighlighted,
            thumbnailImageUrl = swimlane.thumbnailImageUrl,
            previewProducts = swimlane.previewProducts.items.map { it.toProduct() },
            button = swimlane.button?.toButtonModel(),
            swimlaneName = swimlane.trackingType,
        )

        else -> null
    }
}
