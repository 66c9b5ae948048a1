/*
 * Drives the category screen and tracks tab selections. loadCategories reads a serialized origin
 * screen from saved state, maps it to a tracking destination, and refills the shared categories
 * list from the use case. publishResults turns that list into tab row items and emits a
 * CategoryResults state, which must include the categoryId from saved state and may include the
 * optional subCategoryId. handleEvent handles back navigation and starts CategoryIdLoader on
 * PlayerSettings. On CartCreatedResult it publishes with smooth scrolling and sends a click or
 * swipe tracking event. Tabs only appear once loadCategories has filled categories before
 * publishResults runs.
 */
package com.melvotec.consumer.feature.category

import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SwipeTrackEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.model.Category
import app.category.CategoryIdLoader
import app.category.TrackerHolder
import app.category2.CategoryUseCase
import app.category2.MoshiHolder
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.library.navawareroute.models.CategoryTrackingOriginDto
import kotlinx.coroutines.launch
import logging.Logger
import app.ui2.CategoryTabRowItem
import app.ui2.ListItemType
import app.navigation2.Destination
import app.compose.content.BaseViewModel

class CategoryViewModel(
    private val categoryRepository: CategoryUseCase,
    private val tracker: TrackerHolder,
    internal val savedStateHandle: SavedStateHandle,
    private val originMapper: MoshiHolder,
) : BaseViewModel<CategoryResultsState, CategoryDetailEvent, Unit>() {

    /**
     * Shared by three methods: loadCategories replaces its contents, while publishResults and
     * track read it by index. The list instance itself is never reassigned.
     */
    internal val categories = arrayListOf<Category>()
    /**
     * Stays -1 until publishResults records the most recently selected tab index.
     */
    internal var selectedIndex = -1
    /**
     * True only when saved state holds true under fromDeepLinkBanner. It is read once on first
     * use, so later writes to the handle are not seen. It decides whether publishResults fills
     * deepLinkBannerCategoryId.
     */
    private val isTabSliderEnabled by lazy { savedStateHandle.get<Boolean>("fromDeepLinkBanner") ?: false }
    /**
     * Read lazily in the same way, defaulting to false when the key is absent, and passed
     * unchanged into every published state.
     */
    private val isFromSearch by lazy { savedStateHandle.get<Boolean>("isFromSearch") ?: false }

    fun handleEvent(event: CategoryDetailEvent) {
        when (event) {
            CategoryDetailEvent.BackPressed -> navigateTo(Route.NavigateBack.instance)
            // The loader receives this view model and runs in viewModelScope, so it is cancelled
            // when the view model is cleared.
            CategoryDetailEvent.PlayerSettings -> viewModelScope.launch { CategoryIdLoader(this@CategoryViewModel).load() }
            is CategoryDetailEvent.CartCreatedResult -> {
                val categoryIndex = event.index
                // Publishing runs in its own coroutine in viewModelScope, separately from the
                // tracking call below.
                viewModelScope.launch { publishResults(event.index, true) }
                // getOrNull with return leaves handleEvent without tracking when the index is
                // negative or past the end. For example, index 5 with 3 categories is not tracked,
                // though publishing has already been launched.
                track(event, categories.getOrNull(categoryIndex) ?: return)
            }
        }
    }

    /**
     * Refreshes the list only; CategoryIdLoader publishes the tab row after it.
     */
    internal suspend fun loadCategories() {
        // If originScreen holds a value of another type, it is logged and treated as absent. An
        // absent or null value becomes an empty string through orEmpty.
        val origin = try {
            savedStateHandle["originScreen"] as String?
        } catch (e: ClassCastException) {
            Logger.d(e, "Couldn't find originScreen for Category of type String")
            null
        }.orEmpty()
        // Maps the serialized origin screen to its tracking destination.
        val originScreen = when (val screen = origin.takeIf { it.isNotEmpty() }?.let { originMapper.moshi.adapter(CategoryTrackingOriginDto::class.java).fromJson(it) }) {
            is CategoryTrackingOriginDto.DeepLink -> Destination.DeepLink
            is CategoryTrackingOriginDto.Home -> Destination.Home(categoryId = screen.categoryId)
            is CategoryTrackingOriginDto.ParentCategorySelect -> Destination.ParentCategorySelect(parentCategoryId = screen.parentCategoryId, parentCategoryTitle = screen.parentCategoryTitle)
            is CategoryTrackingOriginDto.Search -> Destination.Search(categoryId = screen.categoryId)
            is CategoryTrackingOriginDto.StorySlide -> Destination.StorySlide(categoryId = screen.categoryId)
            is CategoryTrackingOriginDto.SubCategorySelect -> Destination.SubCategorySelect(parentCategoryId = screen.parentCategoryId, parentCategoryTitle = screen.parentCategoryTitle, subCategoryId = screen.subCategoryId, subCategoryTitle = screen.subCategoryTitle)
            // An empty origin never reaches the adapter and ends up here, so the use case receives
            // a null destination. A JSON null from fromJson lands here too.
            null -> null
        }
        // Only the categories field of the use case result is kept.
        val loadedCategories = categoryRepository.execute(
            originScreen
        ).categories
        // Clearing before adding replaces the contents instead of appending, so repeated loads do
        // not duplicate tabs.
        categories.clear()
        categories.addAll(
            loadedCategories
        )
    }

    /**
     * Builds a ParentCategorySelect destination from the category only to supply the id and title
     * sent with the event.
     */
    private fun track(event: CategoryDetailEvent.CartCreatedResult, category: Category) {
        val origin = Destination.ParentCategorySelect(
            parentCategoryId = category.id,
            parentCategoryTitle = category.title
        )
        // Tracking positions are 1-based: the first tab, at index 0, is reported as position 1.
        val position = event.index + 1
        // CLICK and SWIPE send identical fields under the Category screen route and differ only in
        // the event type.
        when (event.source) {
            CategoryDetailEvent.CartCreatedResult.CartCreationSource.CLICK -> {
                tracker.tracker.track(
                    ClickTrackEvent(
                        origin.parentCategoryId,
                        "category",
                        position,
                        componentVariant = origin.parentCategoryTitle,
                        screenName = Screen.Category.instance.route
                    )
                )
            }
            CategoryDetailEvent.CartCreatedResult.CartCreationSource.SWIPE -> {
                tracker.tracker.track(
                    SwipeTrackEvent(
                        origin.parentCategoryId,
                        "category",
                        position,
                        componentVariant = origin.parentCategoryTitle,
                        screenName = Screen.Category.instance.route
                    )
                )
            }
        }
    }

    /**
     * Rebuilds the whole tab list from the current categories on every call. An empty list still
     * produces a published state, just with no tabs.
     */
    internal fun publishResults(selectedIndex: Int, scrollSmoothly: Boolean) {
        this.selectedIndex = selectedIndex

        // A missing icon becomes an empty URL, and the list capacity is preset to the category
        // count.
        val allItems = categories.mapTo(ArrayList(categories.size)) { category ->
            CategoryTabRowItem(
                title = category.title,
                iconUrl = category.icon.orEmpty(),
                id = category.id
            )
        }

        // requireNotNull throws IllegalArgumentException when categoryId is absent, so categoryId
        // must be in saved state before publishing.
        val segments = requireNotNull(savedStateHandle["categoryId"] as String?) {
            "Category categoryId can't be null"
        }
        // When a subCategoryId is present, the state preselects the pair categoryId to
        // subCategoryId, for example ("12", "34"). Otherwise the initial selection is null.
        val branches = savedStateHandle["subCategoryId"] as String?
        setState(
            CategoryResultsState.CategoryResults(
                categories = allItems,
                initialSelectedSubCategory = branches
                    ?.let { segments to it },
                selectedIndex = selectedIndex,
                scrollSmoothly = scrollSmoothly,
                deepLinkBannerCategoryId = if (isTabSliderEnabled) {
                    // Reads the same categoryId again, so the banner id equals the category id and
                    // is set only when fromDeepLinkBanner was true.
                    requireNotNull(savedStateHandle["categoryId"] as String?) {
                        "Category categoryId can't be null"
                    }
                } else null,
                isFromSearch = isFromSearch,
                categoryTabAppearance = ListItemType.SliderTabWithoutContentPadding
            )
        )
    }
}
