package app.pdp

import app.cart.model.ImageDecorations
import app.home.swimlane.toButtonModel
import com.melvotec.consumer.library.pdp.PdpResponseDto
import com.melvotec.consumer.library.pdp.PdpSectionDto
import product.mapping.toLabelProductInfo
import product.mapping.toProduct

fun PdpResponseDto.toPdpResponse(): PdpResponse {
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
 * Returns null for a DTO with none of the three known fields, which lets unknown section kinds be
 * skipped.
 */
private fun PdpSectionDto.toPdpSection(): PdpSection? {
    // Only the first non-null field counts, checked in the order summary, productInfo,
    // enhancedSwimlane; others set on the same DTO are ignored.
    return when {
        summary != null -> Summary(
            title = summary.title,
            label = summary.label?.toLabelProductInfo(),
            labels = summary.labels?.map { it.toLabelProductInfo() },
            outOfStock = summary.outOfStock,
            currentPrice = summary.currentPrice,
            originalPrice = summary.originalPrice,
            pricePerUnit = summary.pricePerUnit,
            deposit = summary.deposit,
            packagingFee = summary.packagingFee,
        )

        productInfo != null -> ProductInfoSection(
            sections = productInfo.mapNotNull { detail ->
                when {
                    detail.paragraph != null -> {
                        PdpDetailSection.ParagraphSection(
                            title = detail.paragraph.title,
                            content = detail.paragraph.content,
                            additionalInfo = detail.paragraph.additionalInfo?.map { row ->
                                Row(label = row.key, value = row.value)
                            },
                        )
                    }

                    detail.table != null -> {
                        PdpDetailSection.TableSection(
                            title = detail.table.title,
                            rows = detail.table.rows.map { row ->
                                Row(label = row.key, value = row.value)
                            },
                        )
                    }

                    else -> null
                }
            },
        )

        enhancedSwimlane != null -> EnhancedSwimlaneSection(
            layoutTrackingId = enhancedSwimlane.layoutTrackingId,
            sectionId = enhancedSwimlane.id,
            title = enhancedSwimlane.title,
            subtitle = enhancedSwimlane.subtitle,
            titleColor = enhancedSwimlane.titleColor,
            subtitleColor = enhancedSwimlane.subtitleColor,
            backgroundColor = enhancedSwimlane.backgroundColor,
            isHighlighted = enhancedSwimlane.isHighlighted,
            thumbnailImageUrl = enhancedSwimlane.thumbnailImageUrl,
            previewProducts = enhancedSwimlane.previewProducts.map { it.toProduct() },
            button = enhancedSwimlane.button?.toButtonModel(),
            swimlaneName = enhancedSwimlane.trackingType,
        )

        else -> null
    }
}
