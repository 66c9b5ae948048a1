package app.delivery2

import app.cart.model.Category
import app.cart.model.Section
import app.categories.CategoryRepository
import app.product.api.Outcome
import app.steplog.Destination
import app.steplog.Navigator

/**
 * Loads the sections of the home screen and stores the categories found in them.
 *
 * @property homeCategoryRepository Stores the home categories.
 * @property homeSectionRepository Loads the home sections.
 * @property usabilityLogger Logs the start, failure and end of the loading.
 */
class HomeSectionsLoader(
    private val homeCategoryRepository: CategoryRepository,
    private val homeSectionRepository: DeliveryCallback,
    private val usabilityLogger: Navigator,
) {

    /**
     * Loads the home sections.
     *
     * @param refresh Whether to bypass the cache and load fresh data.
     * @return The loaded sections, or the failure.
     */
    suspend fun loadSections(refresh: Boolean): Outcome<HomeSectionsOutput> {
        // Every load opens the Home entry. A failure is reported through navigateReplacing with the
        // issue message, and only a success calls navigate.
        usabilityLogger.open(Destination.Home)

        // false reads the cache first, and true forces a refresh.
        val refreshMode = if (refresh) RefreshMode.REFRESH else RefreshMode.CACHE_FIRST

        return when (val outcome = homeSectionRepository.execute(refreshMode)) {
            is Outcome.Failure -> {
                val issue = outcome.model
                usabilityLogger.navigateReplacing(Destination.Home, issue.message)
                Outcome.Failure(issue)
            }

            is Outcome.Success -> {
                val rawSections = outcome.value

                // Store the categories of all category sections
                val gridBlocks = rawSections.filterIsInstance<Section.CategorySection>()
                // With no category sections, the stored categories are left as they were rather
                // than cleared.
                if (gridBlocks.isNotEmpty()) {
                    val compiledCategories = arrayListOf<Category>()
                    for (block in gridBlocks) {
                        // Categories are merged in section order. A null list adds nothing, and
                        // duplicates are kept.
                        compiledCategories.addAll(block.categories.orEmpty())
                    }
                    homeCategoryRepository.setCategories(compiledCategories)
                }

                usabilityLogger.navigate(Destination.Home)
                Outcome.Success(HomeSectionsOutput(rawSections))
            }
        }
    }
}
