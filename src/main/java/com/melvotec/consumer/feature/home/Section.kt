/*
 * Models the blocks of a home screen as a sealed hierarchy, so a when over Section can be
 * exhaustive, and each variant passes its layoutTrackingId to the base. Several variants implement
 * List by delegating to their own contents, so callers can index or iterate a section directly.
 * Every Swimlane subtype, including EmptySwimlane, is a List<ProductTileState>.
 */
package com.melvotec.consumer.feature.home

import app.banner.BannerState
import app.cart.model.CategoryDisplayMode
import app.cart.model.Price
import app.home.CallToActionState
import app.home.ProductGroupState
import app.product2.ProductTileState
import app.ui2.StoryState
import kotlinx.collections.immutable.ImmutableList
import app.swimlane.EnhancedSwimlaneState
import app.tiles.PreviewSwimlaneState
import app.banner.ui.BannerItem
import app.cart.model.Section.DeepLinkMarketingBanner.DeepLinkMarketingBanner

/**
 * Each data class overrides layoutTrackingId with a constructor val, so the id takes part in its
 * generated equals, hashCode and toString.
 */
sealed class Section(
    open val layoutTrackingId: String,
) {
    data class CollectionSliderSection(
        override val layoutTrackingId: String,
        val title: String?,
        val collections: ArrayList<Any>
    ) : Section(layoutTrackingId)

    /**
     * size, get and iteration are forwarded to list, while equals, hashCode and toString still
     * come from the data class properties, because delegation does not cover Any members.
     */
    data class CategoriesSection(
        override val layoutTrackingId: String,
        val title: String?,
        val layoutKind: CategoryDisplayMode,
        val list: List<BannerItem>,
    ) : Section(
        layoutTrackingId
    ),
        List<BannerItem> by list

    data class DeepLinkMarketingBannerSlider(
        override val layoutTrackingId: String,
        val listPosition: Int,
        val banners: ArrayList<DeepLinkMarketingBanner>
    ) : Section(layoutTrackingId)

    sealed class Swimlane(layoutTrackingId: String) : Section(
        layoutTrackingId
    ) {

        /**
         * The delegate is read from state.products once, at construction, and swimlaneItems holds
         * that same reference, so both views always show the same tiles.
         */
        data class EnhancedSwimlane(
            override val layoutTrackingId: String,
            val id: String,
            val state: EnhancedSwimlaneState,
            val swimlaneName: String?,
        ) : Swimlane(
            layoutTrackingId
        ), List<ProductTileState> by state.products {
            val swimlaneItems: ImmutableList<ProductTileState> = state.products
        }
        
        data class ProductGroupSwimlane(
            override val layoutTrackingId: String,
            val productGroupState: ProductGroupState,
        ) : Swimlane(
            layoutTrackingId
        ), List<ProductTileState> by productGroupState.productTileStates {
            /**
             * items is the same list that the List delegation reads, so its size always matches
             * this swimlane's size.
             */
            val items: List<ProductTileState> = productGroupState.productTileStates

            // Reported under the short name "Swimlane".
            override fun toString(): String =
                "Swimlane(layoutTrackingId=$layoutTrackingId, productGroupState=$productGroupState)"
        }

        data class PreviewSwimlane(
            override val layoutTrackingId: String,
            val id: String,
            val state: PreviewSwimlaneState,
            val swimlaneName: String?,
        ) : Swimlane(
            layoutTrackingId
        ), List<ProductTileState> by state.products {
            val swimlaneItems: ImmutableList<ProductTileState> = state.products
        }

        /**
         * A single shared instance with size 0, useful where a Swimlane is required but there are
         * no products to show.
         */
        object EmptySwimlane : Swimlane(""), List<ProductTileState> by emptyList()
    }

    data class SubscriptionSection(
        override val layoutTrackingId: String,
        val isVisible: Boolean,
        val startingPrice: Price?,
        val isFreeTrialAvailable: Boolean,
    ) : Section(
        layoutTrackingId
    )

    /**
     * Like CategoriesSection, this forwards List calls to list, so an empty list yields a section
     * of size 0.
     */
    data class PromotionsSection(
        override val layoutTrackingId: String,
        val list: List<BannerState>,
    ) : Section(
        layoutTrackingId
    ), List<BannerState> by list


    data class FeedbackSection(
        override val layoutTrackingId: String,
        val title: String?,
        val subtitle: String?,
        val callToActionState: CallToActionState?,
    ) : Section(
        layoutTrackingId
    )

    data class StorySection(
        override val layoutTrackingId: String,
        val listPosition: Int,
        val stories: ImmutableList<StoryState>
    ) : Section(layoutTrackingId)
}
