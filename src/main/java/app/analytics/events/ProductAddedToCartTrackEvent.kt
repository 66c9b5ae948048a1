/*
 * Describes a product being added to a cart as an analytics event that implements TrackingEvent.
 * The constructor captures product, placement, campaign and location values, and parameters turns
 * them into a snake_case key map on every read, adding fixed currency and fb_content_type entries.
 * equals, hashCode and toString are written by hand over the same fields plus those two constants,
 * so two events built from identical inputs compare equal, hash alike and print the same. No value
 * changes after construction, so no call order is needed.
 */
package app.analytics.events

import app.analytics.params.mapNotNullValues
import app.geo.model.TrackingEvent

/**
 * cartId, productPlacement, productPrice, productSku and screenName are required; every other
 * constructor value is nullable and goes into mapNotNullValues unchanged.
 */
class ProductAddedToCartTrackEvent(
	val adDecisionId: String?,
	val adGroupId: String?,
	val cartId: String,
	val categoryId: String?,
	val categoryName: String?,
	val deliveryPostcode: String?,
	val discountApplied: Boolean?,
	val eventOrigin: String?,
	val fbContent: String?,
	val hubCity: String?,
	val hubSlug: String?,
	val isAboveMaximumDiscountQuantity: Boolean?,
	val isOutOfStock: Boolean?,
	val listName: String?,
	val listPosition: Int?,
	val originalPrice: Double?,
	val prismCampaignId: String?,
	val prismCampaignName: String?,
	val productContext: String?,
	val productName: String?,
	val productPlacement: String,
	val productPosition: Int?,
	val productPrice: Double,
	val productSku: String,
	val screenName: String,
	val searchQueryId: String?,
	val subCategoryId: String?,
	val subCategoryName: String?
) : TrackingEvent {
	/**
	 * Identifier exposed through TrackingEvent; unlike the parameter keys it is camelCase.
	 */
	override val name = "productAddedToCart"

	/**
	 * Both flags are fixed to true for every instance; the favourites event sets them to false.
	 */
	override val isEnabled = true

	override val isSampled = true

	/**
	 * This is a getter, not a stored map: each read builds a new map from the constructor values,
	 * so two reads give equal but separate maps. mapOf keeps insertion order, so the keys reach
	 * mapNotNullValues in the alphabetical order listed.
	 */
	override val parameters: Map<String, Any?> get() {
		return mapOf(
			"ad_decision_id" to adDecisionId,
			"ad_group_id" to adGroupId,
			"cart_id" to cartId,
			"category_id" to categoryId,
			"category_name" to categoryName,
			"currency" to "EUR",
			"delivery_postcode" to deliveryPostcode,
			"discount_applied" to discountApplied,
			"event_origin" to eventOrigin,
			"fb_content" to fbContent,
			"fb_content_type" to "product, local_service_business",
			"hub_city" to hubCity,
			"hub_slug" to hubSlug,
			"is_above_maximum_discount_quantity" to isAboveMaximumDiscountQuantity,
			"is_out_of_stock" to isOutOfStock,
			"list_name" to listName,
			"list_position" to listPosition,
			"original_price" to originalPrice,
			"prism_campaign_id" to prismCampaignId,
			"prism_campaign_name" to prismCampaignName,
			"product_context" to productContext,
			"product_name" to productName,
			"product_placement" to productPlacement,
			"product_position" to productPosition,
			"product_price" to productPrice,
			"product_sku" to productSku,
			"screen_name" to screenName,
			"search_query_id" to searchQueryId,
			"sub_category_id" to subCategoryId,
			"sub_category_name" to subCategoryName
		).mapNotNullValues()
	}

	/**
	 * Compares field by field in parameter-key order and returns false at the first difference;
	 * the constant checks always pass, so only constructor values decide the result.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductAddedToCartTrackEvent) return false

		if (adDecisionId != other.adDecisionId) return false
		if (adGroupId != other.adGroupId) return false
		if (cartId != other.cartId) return false
		if (categoryId != other.categoryId) return false
		if (categoryName != other.categoryName) return false
		// Fixed values, always equal
		if ("EUR" != "EUR") return false
		if (deliveryPostcode != other.deliveryPostcode) return false
		if (discountApplied != other.discountApplied) return false
		if (eventOrigin != other.eventOrigin) return false
		if (fbContent != other.fbContent) return false
		if ("product, local_service_business" != "product, local_service_business") return false
		if (hubCity != other.hubCity) return false
		if (hubSlug != other.hubSlug) return false
		if (isAboveMaximumDiscountQuantity != other.isAboveMaximumDiscountQuantity) return false
		if (isOutOfStock != other.isOutOfStock) return false
		if (listName != other.listName) return false
		if (listPosition != other.listPosition) return false
		// The cast makes the nullable Double compare by boxed equals, so two null prices match,
		// two NaN prices match, and 0.0 differs from -0.0, in line with Double.hashCode.
		if ((originalPrice as Any?) != other.originalPrice) return false
		if (prismCampaignId != other.prismCampaignId) return false
		if (prismCampaignName != other.prismCampaignName) return false
		if (productContext != other.productContext) return false
		if (productName != other.productName) return false
		if (productPlacement != other.productPlacement) return false
		if (productPosition != other.productPosition) return false
		// compareTo on the non-null price returns 0 in the same cases, so 4.99 against 4.99 passes
		// while 0.0 against -0.0 returns false.
		if (productPrice.compareTo(other.productPrice) != 0) return false
		if (productSku != other.productSku) return false
		if (screenName != other.screenName) return false
		if (searchQueryId != other.searchQueryId) return false
		if (subCategoryId != other.subCategoryId) return false
		if (subCategoryName != other.subCategoryName) return false

		return true
	}

	/**
	 * Folds each field into result with the multiply-by-31 step, in the same order equals checks
	 * them. A null field adds 0, so with adDecisionId and adGroupId both null the result is still
	 * 0 after two steps (31 * 0 + 0). The constant strings add fixed terms that never tell two
	 * events apart.
	 */
	override fun hashCode(): Int {
		var result = adDecisionId?.hashCode() ?: 0
		result = 31 * result + (adGroupId?.hashCode() ?: 0)
		result = 31 * result + cartId.hashCode()
		result = 31 * result + (categoryId?.hashCode() ?: 0)
		result = 31 * result + (categoryName?.hashCode() ?: 0)
		result = 31 * result + "EUR".hashCode()
		result = 31 * result + (deliveryPostcode?.hashCode() ?: 0)
		result = 31 * result + (discountApplied?.hashCode() ?: 0)
		result = 31 * result + (eventOrigin?.hashCode() ?: 0)
		result = 31 * result + (fbContent?.hashCode() ?: 0)
		result = 31 * result + "product, local_service_business".hashCode()
		result = 31 * result + (hubCity?.hashCode() ?: 0)
		result = 31 * result + (hubSlug?.hashCode() ?: 0)
		result = 31 * result + (isAboveMaximumDiscountQuantity?.hashCode() ?: 0)
		result = 31 * result + (isOutOfStock?.hashCode() ?: 0)
		result = 31 * result + (listName?.hashCode() ?: 0)
		result = 31 * result + (listPosition?.hashCode() ?: 0)
		result = 31 * result + (originalPrice?.hashCode() ?: 0)
		result = 31 * result + (prismCampaignId?.hashCode() ?: 0)
		result = 31 * result + (prismCampaignName?.hashCode() ?: 0)
		result = 31 * result + (productContext?.hashCode() ?: 0)
		// Here hashCode resolves to Kotlin's Any?.hashCode extension, which gives 0 for a null
		// productName, just like the ?: 0 form used elsewhere.
		result = 31 * result + productName.hashCode()
		result = 31 * result + productPlacement.hashCode()
		result = 31 * result + (productPosition?.hashCode() ?: 0)
		result = 31 * result + productPrice.hashCode()
		result = 31 * result + productSku.hashCode()
		result = 31 * result + screenName.hashCode()
		result = 31 * result + (searchQueryId?.hashCode() ?: 0)
		result = 31 * result + (subCategoryId?.hashCode() ?: 0)
		result = 31 * result + (subCategoryName?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints the constants as literal text and nullable fields as null when absent, so the output
	 * shows every field the parameters map is built from.
	 */
	override fun toString(): String {
		return "ProductAddedToCartTrackEvent(adDecisionId=$adDecisionId, adGroupId=$adGroupId, cartId=$cartId, categoryId=$categoryId, categoryName=$categoryName, currency=EUR, deliveryPostcode=$deliveryPostcode, discountApplied=$discountApplied, eventOrigin=$eventOrigin, fbContent=$fbContent, fbContentType=product, local_service_business, hubCity=$hubCity, hubSlug=$hubSlug, isAboveMaximumDiscountQuantity=$isAboveMaximumDiscountQuantity, isOutOfStock=$isOutOfStock, listName=$listName, listPosition=$listPosition, originalPrice=$originalPrice, prismCampaignId=$prismCampaignId, prismCampaignName=$prismCampaignName, productContext=$productContext, productName=$productName, productPlacement=$productPlacement, productPosition=$productPosition, productPrice=$productPrice, productSku=$productSku, screenName=$screenName, searchQueryId=$searchQueryId, subCategoryId=$subCategoryId, subCategoryName=$subCategoryName)"
	}
}
