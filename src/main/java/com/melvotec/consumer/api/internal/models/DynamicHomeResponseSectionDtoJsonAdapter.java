/*
 * Converts a DynamicHomeResponseSectionDto to and from JSON by handing each of the eight keys to
 * the adapter Moshi supplies for that section's type. The constructor resolves those eight
 * adapters once. fromJson then walks the object's keys, matches each against a prepared name
 * table, stores the decoded value in a local, and builds the DTO after the closing brace. toJson
 * writes the same eight keys in a fixed order. No key is required, so any subset, or an empty
 * object, reads back as a DTO with the missing slots null.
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
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicHomeResponseSectionDtoJsonAdapter extends JsonAdapter<DynamicHomeResponseSectionDto> {
    /**
     * Index order here is the contract with fromJson's switch: "categoryGrid" is 0 and "feedback"
     * is 7. Inserting or reordering a name shifts the meaning of every case after it.
     */
    public final JsonReader.Options options = JsonReader.Options.of("categoryGrid", "searchBar", "swimlane", "previousOrders", "favourites", "promotion", "viewAllCategories", "feedback");
    public final JsonAdapter<CategoryGridDto> categoryGridAdapter;
    public final JsonAdapter<SearchBarDto> searchBarAdapter;
    public final JsonAdapter<SwimlaneDto> swimlaneAdapter;
    public final JsonAdapter<PreviousOrdersSectionDto> previousOrdersAdapter;
    public final JsonAdapter<FavouritesSectionDto> favouritesAdapter;
    public final JsonAdapter<PromotionSectionDto> promotionAdapter;
    public final JsonAdapter<ViewAllCategoriesDto> viewAllCategoriesAdapter;
    public final JsonAdapter<FeedbackSectionDto> feedbackAdapter;

    /**
     * Each lookup passes an empty qualifier set, and the third argument is a label Moshi uses in
     * its error text if no adapter can be found. Resolving here keeps the lookups out of every
     * read and write.
     */
    public DynamicHomeResponseSectionDtoJsonAdapter(Moshi moshi) {
        this.categoryGridAdapter = moshi.adapter(CategoryGridDto.class, EmptySet.INSTANCE, "categoryGridDto");
        this.searchBarAdapter = moshi.adapter(SearchBarDto.class, EmptySet.INSTANCE, "searchBarDto");
        this.swimlaneAdapter = moshi.adapter(SwimlaneDto.class, EmptySet.INSTANCE, "swimlaneDto");
        this.previousOrdersAdapter = moshi.adapter(PreviousOrdersSectionDto.class, EmptySet.INSTANCE, "previousOrdersDto");
        this.favouritesAdapter = moshi.adapter(FavouritesSectionDto.class, EmptySet.INSTANCE, "favouritesDto");
        this.promotionAdapter = moshi.adapter(PromotionSectionDto.class, EmptySet.INSTANCE, "promotionsDto");
        this.viewAllCategoriesAdapter = moshi.adapter(ViewAllCategoriesDto.class, EmptySet.INSTANCE, "viewAllCategoriesDto");
        this.feedbackAdapter = moshi.adapter(FeedbackSectionDto.class, EmptySet.INSTANCE, "feedbackDto");
    }

    @Override
    public DynamicHomeResponseSectionDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Locals start null and stay null for any key that never appears; nothing checks them
        // afterwards, so absence is not an error for any of the eight sections.
        CategoryGridDto categoryGrid = null;
        SearchBarDto searchBar = null;
        SwimlaneDto swimlane = null;
        PreviousOrdersSectionDto previousOrders = null;
        FavouritesSectionDto favourites = null;
        PromotionSectionDto promotion = null;
        ViewAllCategoriesDto viewAllCategories = null;
        FeedbackSectionDto feedback = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown name. Example:
            // for {"swimlane":{...},"extra":1} the first key gives 2 and fills swimlane, and the
            // second gives -1 and is discarded.
            switch (reader.selectName(this.options)) {
                case -1:
                    // On -1 the name has not been consumed, so skipName must run before skipValue;
                    // otherwise the reader would still sit on the name.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    // A repeated key is decoded again and the later value replaces the earlier
                    // one.
                    categoryGrid = this.categoryGridAdapter.fromJson(reader);
                    continue;
                case 1:
                    searchBar = this.searchBarAdapter.fromJson(reader);
                    continue;
                case 2:
                    swimlane = this.swimlaneAdapter.fromJson(reader);
                    continue;
                case 3:
                    previousOrders = this.previousOrdersAdapter.fromJson(reader);
                    continue;
                case 4:
                    favourites = this.favouritesAdapter.fromJson(reader);
                    continue;
                case 5:
                    promotion = this.promotionAdapter.fromJson(reader);
                    continue;
                case 6:
                    viewAllCategories = this.viewAllCategoriesAdapter.fromJson(reader);
                    continue;
                case 7:
                    feedback = this.feedbackAdapter.fromJson(reader);
                    continue;
                // Reached only for an index outside 0..7, which an eight-name table does not
                // yield; the loop just moves on.
                default:
                    continue;
            }
        }
        // Consuming the closing brace leaves the reader after this object, e.g. ready for the next
        // element when this object sits in the sections list.
        reader.endObject();
        return new DynamicHomeResponseSectionDto(categoryGrid, searchBar, swimlane, previousOrders, favourites, promotion, viewAllCategories, feedback);
    }

    @Override
    public void toJson(JsonWriter writer, DynamicHomeResponseSectionDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected outright; a nullable position needs the nullSafe() wrapper named
        // in the message. Null slots are passed on to each section adapter, and whether a
        // null-valued key appears in the output depends on the writer's serializeNulls setting.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys are written in this fixed order whatever the input order was, so a read-then-write
        // round trip can reorder keys and drops unknown keys skipped while reading.
        writer.name("categoryGrid");
        this.categoryGridAdapter.toJson(writer, value.categoryGrid);
        writer.name("searchBar");
        this.searchBarAdapter.toJson(writer, value.searchBar);
        writer.name("swimlane");
        this.swimlaneAdapter.toJson(writer, value.swimlane);
        writer.name("previousOrders");
        this.previousOrdersAdapter.toJson(writer, value.previousOrders);
        writer.name("favourites");
        this.favouritesAdapter.toJson(writer, value.favourites);
        writer.name("promotion");
        this.promotionAdapter.toJson(writer, value.promotion);
        writer.name("viewAllCategories");
        this.viewAllCategoriesAdapter.toJson(writer, value.viewAllCategories);
        writer.name("feedback");
        this.feedbackAdapter.toJson(writer, value.feedback);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Labels the adapter in debug output without revealing any field values.
        return "GeneratedJsonAdapter(DynamicHomeResponseSectionDto)";
    }

}
