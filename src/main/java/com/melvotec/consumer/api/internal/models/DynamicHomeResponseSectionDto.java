/*
 * Immutable model for one section of a home screen response, with eight slots, each holding a
 * differently typed section object under its own JSON key. Its companion adapter fills the slots
 * from JSON and writes them back, and HomeResponseDto keeps an ordered list of these.
 */
package com.melvotec.consumer.api.internal.models;

import com.melvotec.consumer.api.internal.models.home.CategoryGridDto;
import com.melvotec.consumer.api.internal.models.home.FavouritesSectionDto;
import com.melvotec.consumer.api.internal.models.home.FeedbackSectionDto;
import com.melvotec.consumer.api.internal.models.home.PreviousOrdersSectionDto;
import com.melvotec.consumer.api.internal.models.home.PromotionSectionDto;
import com.melvotec.consumer.api.internal.models.home.SearchBarDto;
import com.melvotec.consumer.api.internal.models.home.swimlane.SwimlaneDto;
import com.melvotec.consumer.api.internal.models.home.ViewAllCategoriesDto;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class DynamicHomeResponseSectionDto {
    /**
     * Every field may be null because the constructor does no null check and the adapter passes
     * null for any key absent from the JSON object, so callers must test each slot before use.
     */
    public final CategoryGridDto categoryGrid;
    public final SearchBarDto searchBar;
    public final SwimlaneDto swimlane;
    public final PreviousOrdersSectionDto previousOrders;
    public final FavouritesSectionDto favourites;
    public final PromotionSectionDto promotion;
    public final ViewAllCategoriesDto viewAllCategories;
    public final FeedbackSectionDto feedback;


    public DynamicHomeResponseSectionDto(@Json(name = "categoryGrid") CategoryGridDto categoryGrid, @Json(name = "searchBar") SearchBarDto searchBar, @Json(name = "swimlane") SwimlaneDto swimlane, @Json(name = "previousOrders") PreviousOrdersSectionDto previousOrders, @Json(name = "favourites") FavouritesSectionDto favourites, @Json(name = "promotion") PromotionSectionDto promotion, @Json(name = "viewAllCategories") ViewAllCategoriesDto viewAllCategories, @Json(name = "feedback") FeedbackSectionDto feedback) {
        this.categoryGrid = categoryGrid;
        this.searchBar = searchBar;
        this.swimlane = swimlane;
        this.previousOrders = previousOrders;
        this.favourites = favourites;
        this.promotion = promotion;
        this.viewAllCategories = viewAllCategories;
        this.feedback = feedback;
    }


}
