/*
 * Defines the closed set of navigation targets, each parcelized so it can be passed as an
 * argument. Home, Search and StorySlide carry a category id. The category-select targets carry the
 * parent id and title, and the subcategory one also carries the child's. DeepLink carries no data
 * and is a single instance.
 */
package app.navigation2

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Navigation destinations passed as parcelable arguments.
 */
@SuppressLint("UnsafeOptInUsageError", "ParcelCreator")
@Parcelize
sealed class Destination : Parcelable {
    @Parcelize
    data object DeepLink : Destination()

    @Parcelize
    data class Home(val categoryId: String) : Destination()

    @Parcelize
    data class Search(val categoryId: String) : Destination()

    @Parcelize
    data class StorySlide(val categoryId: String) : Destination()

    @Parcelize
    data class ParentCategorySelect(val parentCategoryId: String, val parentCategoryTitle: String) : Destination()

    @Parcelize
    data class SubCategorySelect(
        val parentCategoryId: String,
        val parentCategoryTitle: String,
        val subCategoryId: String,
        val subCategoryTitle: String
    ) : Destination()
}
