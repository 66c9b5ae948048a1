/*
 * Describes a product being added to favourites as an analytics event that implements
 * TrackingEvent. The constructor values become a snake_case parameter map on every read, and
 * hand-written equals, hashCode and toString cover the same 23 fields. Unlike the cart event it
 * has no cart id and no constant currency or fb_content entries, so every map value comes from the
 * constructor. Instances never change after construction.
 */
package app.analytics.events

import app.analytics.params.mapNotNullValues
import app.geo.model.TrackingEvent

/**
 * eventOrigin, productName, productPlacement, productPrice, productSku and screenName are required
 * here; the rest are nullable and reach mapNotNullValues unchanged.
 */
class ProductAddedToFavouritesTrackEvent(
	val adDecisionId: String?,
	val adGroupId: String?,
	val categoryId: String?,
	val categoryName: String?,
	val deliveryPostcode: String?,
	val discountApplied: Boolean?,
	val eventOrigin: String,
	val hubCity: String?,
	val hubSlug: String?,
	val isOutOfStock: Boolean?,
	val listName: String?,
	val listPosition: Int?,
	val originalPrice: Double?,
	val productContext: String?,
	val productName: String,
	val productPlacement: String,
	val productPosition: Int?,
	val productPrice: Double,
	val productSku: String,
	val screenName: String,
	val searchQueryId: String?,
	val subCategoryId: String?,
	val subCategoryName: String?
) : TrackingEvent {
	override val name = "productAddedToFavourites"

	/**
	 * Both flags are fixed to false for every instance, the reverse of the cart event.
	 */
	override val isEnabled = false

	override val isSampled = false

	/**
	 * Recomputed on each read from the same vals, so repeated reads give equal maps; the entries
	 * stay in the listed order when handed to mapNotNullValues.
	 */
	override val parameters: Map<String, Any?> get() {
		return mapOf(
			"ad_decision_id" to adDecisionId,
			"ad_group_id" to adGroupId,
			"category_id" to categoryId,
			"category_name" to categoryName,
			"delivery_postcode" to deliveryPostcode,
			"discount_applied" to discountApplied,
			"event_origin" to eventOrigin,
			"hub_city" to hubCity,
			"hub_slug" to hubSlug,
			"is_out_of_stock" to isOutOfStock,
			"list_name" to listName,
			"list_position" to listPosition,
			"original_price" to originalPrice,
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
	 * Checks fields in the same order that hashCode folds them and returns false at the first
	 * mismatch.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductAddedToFavouritesTrackEvent) return false

		if (adDecisionId != other.adDecisionId) return false
		if (adGroupId != other.adGroupId) return false
		if (categoryId != other.categoryId) return false
		if (categoryName != other.categoryName) return false
		if (deliveryPostcode != other.deliveryPostcode) return false
		if (discountApplied != other.discountApplied) return false
		if (eventOrigin != other.eventOrigin) return false
		if (hubCity != other.hubCity) return false
		if (hubSlug != other.hubSlug) return false
		if (isOutOfStock != other.isOutOfStock) return false
		if (listName != other.listName) return false
		if (listPosition != other.listPosition) return false
		// Casting to Any? compares the boxed Double with equals, so two null prices match, two NaN
		// prices match, and 0.0 differs from -0.0.
		if ((originalPrice as Any?) != other.originalPrice) return false
		if (productContext != other.productContext) return false
		if (productName != other.productName) return false
		if (productPlacement != other.productPlacement) return false
		if (productPosition != other.productPosition) return false
		// The non-null price uses compareTo, which returns 0 exactly when the two Double.hashCode
		// values would agree, so equal events always get equal hashes.
		if (productPrice.compareTo(other.productPrice) != 0) return false
		if (productSku != other.productSku) return false
		if (screenName != other.screenName) return false
		if (searchQueryId != other.searchQueryId) return false
		if (subCategoryId != other.subCategoryId) return false
		if (subCategoryName != other.subCategoryName) return false

		return true
	}

	/**
	 * Null fields add 0 and required ones hash directly, each step being result = 31 * result +
	 * fieldHash. Any field added to equals must also be folded in here, or equal events could hash
	 * differently.
	 */
	override fun hashCode(): Int {
		var result = adDecisionId?.hashCode() ?: 0
		result = 31 * result + (adGroupId?.hashCode() ?: 0)
		result = 31 * result + (categoryId?.hashCode() ?: 0)
		result = 31 * result + (categoryName?.hashCode() ?: 0)
		result = 31 * result + (deliveryPostcode?.hashCode() ?: 0)
		result = 31 * result + (discountApplied?.hashCode() ?: 0)
		result = 31 * result + eventOrigin.hashCode()
		result = 31 * result + (hubCity?.hashCode() ?: 0)
		result = 31 * result + (hubSlug?.hashCode() ?: 0)
		result = 31 * result + (isOutOfStock?.hashCode() ?: 0)
		result = 31 * result + (listName?.hashCode() ?: 0)
		result = 31 * result + (listPosition?.hashCode() ?: 0)
		result = 31 * result + (originalPrice?.hashCode() ?: 0)
		result = 31 * result + (productContext?.hashCode() ?: 0)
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
	 * Lists every constructor value, printing null for absent ones, so it also shows values that
	 * were passed as null.
	 */
	override fun toString(): String {
		return "ProductAddedToFavouritesTrackEvent(adDecisionId=$adDecisionId, adGroupId=$adGroupId, categoryId=$categoryId, categoryName=$categoryName, deliveryPostcode=$deliveryPostcode, discountApplied=$discountApplied, eventOrigin=$eventOrigin, hubCity=$hubCity, hubSlug=$hubSlug, isOutOfStock=$isOutOfStock, listName=$listName, listPosition=$listPosition, originalPrice=$originalPrice, productContext=$productContext, productName=$productName, productPlacement=$productPlacement, productPosition=$productPosition, productPrice=$productPrice, productSku=$productSku, screenName=$screenName, searchQueryId=$searchQueryId, subCategoryId=$subCategoryId, subCategoryName=$subCategoryName)"
	}
}
