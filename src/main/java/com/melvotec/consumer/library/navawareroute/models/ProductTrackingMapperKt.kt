/*
 * Converts a product's tracking origin in both directions between the navigation model, imported
 * here under the alias TrackingOrigin, and the ProductTrackingOriginDto family.
 * toProductTrackingOriginDto and toTrackingOrigin are mirror-image when expressions. They pair
 * each variant with one counterpart, sometimes under another name (SearchEvent with Search,
 * ListView with Substitute, ListProduct with OosBottomSheet, Unspecified with Checkout), and
 * mostly copy fields straight across. Ad details pass through the two AdInfo converters at the end
 * of the file. A ProductDetail's inner origin is converted by the same function recursively. No
 * state is shared between calls, so the functions can be called in any order.
 */
package com.melvotec.consumer.library.navawareroute.models

import app.analytics.RouteResolver
import app.navigation2.ProductDetail as TrackingOrigin
import app.cart.model.AdInfo
import app.cart.model.ProductContext

// ===== AdInfoTrackingDto & ProductTrackingOriginDto <=> TrackingOrigin =====

fun TrackingOrigin.toProductTrackingOriginDto(): ProductTrackingOriginDto {
    // The when is an expression with no else branch, so the compiler requires a case for every
    // subtype of TrackingOrigin. A new subtype stops the build until it gets a branch here and a
    // matching branch in toTrackingOrigin, or it could not be read back. Most branches convert ad
    // details with a safe call to toAdInfoTrackingDto, so a null adInfo stays null in the DTO.
    // ListProduct is the one branch that reshapes a field: it stores its parent screen only as
    // that screen's route string.
    return when (this) {
        is TrackingOrigin.Category -> ProductTrackingOriginDto.Category(
            productPlacementTracking = productPlacementTracking,
            productIndex = productIndex,
            parentCategoryId = parentCategoryId,
            parentCategoryTitle = parentCategoryTitle,
            isFromDeepLinkBanner = isFromDeepLinkBanner,
            isFromSearch = isFromSearch,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo
        )

        is TrackingOrigin.CollectionDetail -> ProductTrackingOriginDto.CollectionDetail(
            categoryId = categoryId,
            categoryName = categoryName,
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            isFromSearch = isFromDeepLinkBanner,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.StoryDetailEvent -> ProductTrackingOriginDto.StoryDetail(
            categoryId = categoryId,
            categoryName = categoryName,
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.StorySlideEvent -> ProductTrackingOriginDto.StorySlide(
            storyId = storyId,
            storyTitle = storyTitle,
            slidePosition = slidePosition,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.SearchEvent -> ProductTrackingOriginDto.Search(
            productPlacement = productPlacement,
            productIndex = productIndex,
            queryId = queryId,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.MarketingBannerDetail -> ProductTrackingOriginDto.MarketingBannerDetail(
            productPlacement = productPlacement,
            categoryId = categoryId,
            categoryName = categoryName,
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.BundleDetail -> ProductTrackingOriginDto.BundleDetail(
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            productIndex = productIndex,
            productContext = productContext,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.Deals -> ProductTrackingOriginDto.Deals(
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            productIndex = productIndex,
            productContext = productContext,
            productPlacement = productPlacement,
            listName = listName,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.OrderAgainHighlights -> ProductTrackingOriginDto.OrderAgainHighlights(
            trackingType = trackingType,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.OrderAgainRecentProducts -> ProductTrackingOriginDto.OrderAgainRecentProducts(
            trackingType = trackingType,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.OrderAgainRecentOrders -> ProductTrackingOriginDto.OrderAgainRecentOrders(
            trackingType = trackingType,
            productIndex = productIndex,
            listPosition = listPosition,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        // DeepLink, Favorites and OrderDetails are matched by value, without is, so on this side
        // they are single shared objects carrying no fields. Each still gets a newly constructed,
        // field-less DTO, and toTrackingOrigin maps that DTO back to the same shared object.
        TrackingOrigin.DeepLink -> ProductTrackingOriginDto.DeepLink()
        TrackingOrigin.Favorites -> ProductTrackingOriginDto.Favorites()
        TrackingOrigin.OrderDetails -> ProductTrackingOriginDto.OrderDetails()
        // Unspecified maps to its own DTO (the field-less Checkout) rather than being dropped, so a
        // missing origin survives the round trip as Unspecified.
        TrackingOrigin.Unspecified -> ProductTrackingOriginDto.Checkout()

        is TrackingOrigin.Cart -> {
            // Cart carries no product index or placement, only the recommendation flag, campaign
            // fields, ad details and product context, so those are the only values that survive a
            // round trip for this variant.
            ProductTrackingOriginDto.Cart(
                fromRecommendation = fromRecommendation,
                prismCampaignId = prismCampaignId,
                prismCampaignName = prismCampaignName,
                adInfo = adInfo?.toAdInfoTrackingDto(),
                productContext = productContext,
            )
        }

        is TrackingOrigin.ProductDetail -> {
            // A ProductDetail may hold the origin that led to it, so this branch calls
            // toProductTrackingOriginDto on that inner origin. It recurses once per level until a
            // null or non-ProductDetail origin ends the chain. For example, a product detail
            // opened from another product detail that was opened from Home becomes a ProductDetail
            // DTO holding a ProductDetail DTO holding a Home DTO. Only this branch reduces
            // productContext to its payload, and toTrackingOrigin wraps it again with the
            // ProductContext constructor.
            ProductTrackingOriginDto.ProductDetail(
                trackingOrigin = trackingOrigin?.toProductTrackingOriginDto(),
                productPlacementTracking = productPlacementTracking,
                fromRecommendation = fromRecommendation,
                productContext = productContext?.payload,
                prismCampaignId = prismCampaignId,
                prismCampaignName = prismCampaignName,
                adInfo = adInfo?.toAdInfoTrackingDto()
            )
        }

        is TrackingOrigin.ListView -> ProductTrackingOriginDto.Substitute(
            oosSku = oosSku,
            productContext = productContext,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.ListProduct -> ProductTrackingOriginDto.OosBottomSheet(
            oosSku = oosSku,
            parentTrackingScreenName = parentTrackingScreen.route,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.CollectionCardDetail -> ProductTrackingOriginDto.CollectionCardDetail(
            categoryId = categoryId,
            categoryName = categoryName,
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )

        is TrackingOrigin.Home -> ProductTrackingOriginDto.Home(
            productPlacementTracking = productPlacementTracking,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTrackingDto()
        )
    }
}

/**
 * Rebuilds the navigation-side origin from a DTO, undoing toProductTrackingOriginDto variant by
 * variant. Field-less DTOs come back as the shared DeepLink, OrderDetails, Favorites and
 * Unspecified objects. Nested ProductDetail origins are rebuilt recursively, one call per level.
 * OosBottomSheet stores only a screen name, so RouteResolver.findScreen must return a screen for
 * that name. If it returns null, the !! throws a NullPointerException and the whole conversion
 * fails, including any ProductDetail chain it is nested in.
 */
fun ProductTrackingOriginDto.toTrackingOrigin(): TrackingOrigin {
    // Every DTO variant is matched with is, and the when again has no else, so each DTO subtype
    // needs a branch here. The branches are listed in a different order from the forward function.
    // The pairing between the two functions is by type, not by position, so when adding or
    // changing a variant, check both functions for its counterpart.
    return when (this) {
        is ProductTrackingOriginDto.OrderAgainHighlights -> TrackingOrigin.OrderAgainHighlights(
            trackingType = trackingType,
            productIndex = productIndex,
            productContext = productContext,
            adInfo = adInfo?.toAdInfoTracking(),
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName
        )

        is ProductTrackingOriginDto.OrderAgainRecentOrders -> TrackingOrigin.OrderAgainRecentOrders(
            trackingType = trackingType,
            productIndex = productIndex,
            listPosition = listPosition,
            productContext = productContext,
            adInfo = adInfo?.toAdInfoTracking(),
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName
        )

        is ProductTrackingOriginDto.OrderAgainRecentProducts -> TrackingOrigin.OrderAgainRecentProducts(
            trackingType = trackingType,
            productIndex = productIndex,
            productContext = productContext,
            adInfo = adInfo?.toAdInfoTracking(),
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName
        )

        is ProductTrackingOriginDto.DeepLink -> TrackingOrigin.DeepLink

        is ProductTrackingOriginDto.Checkout -> TrackingOrigin.Unspecified
        is ProductTrackingOriginDto.OrderDetails -> TrackingOrigin.OrderDetails
        is ProductTrackingOriginDto.Favorites -> TrackingOrigin.Favorites

        is ProductTrackingOriginDto.Deals -> TrackingOrigin.Deals(
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            productIndex = productIndex,
            productPlacement = productPlacement,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            listName = listName,
            productContext = productContext,
            adInfo = adInfo?.toAdInfoTracking()
        )

        is ProductTrackingOriginDto.BundleDetail -> TrackingOrigin.BundleDetail(
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            productIndex = productIndex,
            productContext = productContext,
            adInfo = adInfo?.toAdInfoTracking()
        )

        is ProductTrackingOriginDto.Home -> TrackingOrigin.Home(
            productPlacementTracking = productPlacementTracking,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTracking()
        )

        is ProductTrackingOriginDto.Category -> TrackingOrigin.Category(
            productPlacementTracking = productPlacementTracking,
            parentCategoryId = parentCategoryId,
            parentCategoryTitle = parentCategoryTitle,
            isFromDeepLinkBanner = isFromDeepLinkBanner,
            isFromSearch = isFromSearch,
            productIndex = productIndex,
            productContext = productContext,
            adInfo = adInfo,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName
        )

        is ProductTrackingOriginDto.CollectionCardDetail -> TrackingOrigin.CollectionCardDetail(
            categoryId = categoryId,
            categoryName = categoryName,
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTracking()
        )

        is ProductTrackingOriginDto.CollectionDetail -> TrackingOrigin.CollectionDetail(
            categoryId = categoryId,
            categoryName = categoryName,
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            isFromDeepLinkBanner = isFromSearch,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTracking()
        )

        is ProductTrackingOriginDto.Cart -> TrackingOrigin.Cart(
            fromRecommendation = fromRecommendation,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTracking(),
        )

        is ProductTrackingOriginDto.ProductDetail -> TrackingOrigin.ProductDetail(
            trackingOrigin = trackingOrigin?.toTrackingOrigin(),
            productPlacementTracking = productPlacementTracking,
            fromRecommendation = fromRecommendation,
            productContext = productContext?.let(::ProductContext),
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTracking()
        )

        is ProductTrackingOriginDto.Search -> TrackingOrigin.SearchEvent(
            productPlacement = productPlacement,
            productIndex = productIndex,
            queryId = queryId,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTracking()
        )

        is ProductTrackingOriginDto.Substitute -> TrackingOrigin.ListView(
            oosSku = oosSku,
            productContext = productContext,
            adInfo = adInfo?.toAdInfoTracking()
        )

        is ProductTrackingOriginDto.OosBottomSheet -> TrackingOrigin.ListProduct(
            oosSku = oosSku,
            parentTrackingScreen = RouteResolver.findScreen(parentTrackingScreenName)!!,
            adInfo = adInfo?.toAdInfoTracking()
        )

        is ProductTrackingOriginDto.MarketingBannerDetail -> TrackingOrigin.MarketingBannerDetail(
            productPlacement = productPlacement,
            categoryId = categoryId,
            categoryName = categoryName,
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTracking()
        )

        is ProductTrackingOriginDto.StoryDetail -> TrackingOrigin.StoryDetailEvent(
            categoryId = categoryId,
            categoryName = categoryName,
            subCategoryId = subCategoryId,
            subCategoryName = subCategoryName,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTracking()
        )

        is ProductTrackingOriginDto.StorySlide -> TrackingOrigin.StorySlideEvent(
            storyId = storyId,
            storyTitle = storyTitle,
            slidePosition = slidePosition,
            productIndex = productIndex,
            productContext = productContext,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo?.toAdInfoTracking()
        )
    }
}

/**
 * Builds the navigation-side AdInfo by copying adId, adGroupId and sponsoredText one to one. The
 * converters above call it only through a safe call, so a missing ad DTO gives a null AdInfo
 * rather than an empty one.
 */
fun AdInfoTrackingDto.toAdInfoTracking(): AdInfo {
    // Named arguments keep each value in its matching parameter whatever the constructor's
    // parameter order. A field added to both classes is carried across only once it is listed here
    // and in toAdInfoTrackingDto.
    return AdInfo(
        adId = adId,
        adGroupId = adGroupId,
        sponsoredText = sponsoredText
    )
}

/**
 * Mirrors toAdInfoTracking, copying the same three fields the other way. Converting an AdInfo to a
 * DTO and back gives the same adId, adGroupId and sponsoredText values.
 */
fun AdInfo.toAdInfoTrackingDto(): AdInfoTrackingDto {
    // The forward origin converter calls this through a safe call on adInfo in most variants, so
    // it only ever receives a non-null AdInfo from those branches.
    return AdInfoTrackingDto(
        adId = adId,
        adGroupId = adGroupId,
        sponsoredText = sponsoredText
    )
}
