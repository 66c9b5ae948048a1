/*
 * Converts a ProductDto into a Product, filling in defaults for missing values and parsing
 * free-form strings into typed fields. Prices, the deposit and the packaging fee reuse toPrice,
 * and the label reuses toLabelProductInfo. The age restriction is read from tags, nutrition from
 * colon-separated rows, and the out-of-stock experiment from a string key.
 */
package product.mapping

import app.cart.model.AdInfo
import app.cart.model.BasePrice
import app.cart.model.BaseUnit
import app.cart.model.Campaign
import app.cart.model.ImageDecorations
import app.cart.model.LabelProductInfo
import app.cart.model.Nutrition
import app.cart.model.NutritionEntry
import app.cart.model.OosExperimentVariant
import app.cart.model.Price
import app.cart.model.Product
import app.cart.model.ProductContext
import app.cart.model.Promotions

import com.melvotec.consumer.api.internal.models.LabelProductInfoDto
import com.melvotec.consumer.api.internal.models.ProductDto

import java.math.BigDecimal

import kotlin.math.abs

internal fun ProductDto.toProduct(): Product {
    // A description that is exactly "default" is treated as absent and becomes null.
    val description = description.takeUnless { it == "default" }
    val thumbnail = thumbnail ?: ""
    // Swap the image size transformation for a larger square crop
    val images = images?.map { it.replace("w_600,h_800", "w_1000,ar_1:1,c_fill,g_auto") } ?: emptyList()
    // A missing price falls back to zero with the currency "NaN" and no discount.
    val price = price?.toPrice() ?: Price(BigDecimal.ZERO, "NaN", null)
    val deposit = deposit?.toPrice()
    val basePrice = basePrice?.let {
        // Unlike toPrice, the base price amount is not rescaled.
        BasePrice(amount = BigDecimal(it.amount), currency = it.currency)
    }
    val baseUnit = baseUnit?.let {
        BaseUnit(unit = it.unit, amount = it.amount)
    }
    val quantity = quantity ?: 0L
    // A missing or non-numeric limit means no limit and becomes Long.MAX_VALUE.
    val maxSingleOrderQuantity = maxSingleOrderQuantity?.toLongOrNull() ?: Long.MAX_VALUE

    // ---------- Product restrictions ----------
    val ageRestriction = run {
        // Only the first tag that contains "-age-" counts; for example, "beer-age-18" gives
        // ("beer", 18).
        val ageTag = tags?.firstOrNull { it.contains("-age-") }
        ageTag?.let {
            val ageName = it.substringBefore("-age-")
            val ageRaw = it.substringAfter("-age-", it)
            val age = ageRaw.toIntOrNull()
            // A blank prefix or a non-integer suffix drops the restriction. A negative suffix is
            // made positive, so "beer-age--16" gives 16.
            if (ageName.isNotBlank().not() || age == null) null else ageName to abs(age)
        }
    }

    // At least two rows are required: the first row is kept as the header, and the remaining rows
    // become entries.
    val nutrition = nutritions.takeIf { it != null && it.isNotEmpty() && it.size != 1 }?.let {
        val firstRow = it[0]

        val nutritionRows = it.subList(1, it.size).map {
            val parts = it.split(":")

            // A row without a colon becomes an empty entry that the filter removes, and so does a
            // row with an empty name such as ":5". With several colons only the first two parts
            // are kept, so "Fat:3:g" yields ("Fat", "3").
            if (parts.isEmpty() || parts.size == 1) {
                NutritionEntry("", "")
            } else {
                NutritionEntry(
                    text = parts[0],
                    containedQuantity = parts[1],
                )
            }
        }.filter { it.text.isNotEmpty() }

        Nutrition(
            entries = ArrayList(nutritionRows),
            nutritionHeader = firstRow
        )
    }

    val packagingFee = packagingFee?.toPrice()

    val context = productContext?.let {
        ProductContext(it)
    }

    // A null or unrecognised variant key falls back to CONTROL.
    val oosExperimentVariant = when (oosExperimentVariant) {
        "bottom_sheet" -> OosExperimentVariant.BOTTOM_SHEET
        "label_and_bottom_sheet" -> OosExperimentVariant.LABEL_AND_BOTTOM_SHEET
        else -> OosExperimentVariant.CONTROL
    }

    val promotions = promotions?.let {
        Promotions(campaigns = ArrayList(it.campaigns.map { Campaign(id = it.id, label = it.label) }))
    }

    val isOutOfStockTracking = isOutOfStockTrackingValue

    val adInfo = adInfo?.let {
        AdInfo(it.adId, it.adGroupId, it.sponsoredText)
    }

    val imageDecorations = imageDecorations?.let {
        ImageDecorations(it.brandIcon, it.attributes)
    }

    val labelProductInfo = label?.toLabelProductInfo()

    // count is always 0 and favorite is always false; isDuplicatedMdqProduct is left null.
    return Product(
        legacyId = legacyId,
        title = name,
        description = description,
        sku = sku,
        thumbnail = thumbnail,
        images = images,
        price = price,
        depositPrice = deposit,
        basePrice = basePrice,
        baseUnit = baseUnit,
        quantity = quantity,
        maxSingleOrderQuantity = maxSingleOrderQuantity,
        count = 0,
        slug = slug,
        favorite = false,
        ageRestriction = ageRestriction,
        nutrition = nutrition,
        packagingFee = packagingFee,
        productContext = context,
        oosExperimentVariant = oosExperimentVariant,
        promotions = promotions,
        isOutOfStockTrackingValue = isOutOfStockTracking,
        isDuplicatedMdqProduct = null,
        adInfo = adInfo,
        imageDecorations = imageDecorations,
        label = labelProductInfo
    )
}

/**
 * Copies the text and both colours, in order, into a LabelProductInfo.
 */
internal fun LabelProductInfoDto.toLabelProductInfo(): LabelProductInfo {
    return LabelProductInfo(text, textColor, backgroundColor)
}
