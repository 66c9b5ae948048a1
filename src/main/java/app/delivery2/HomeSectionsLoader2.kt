package app.delivery2

import api.ApiResult
import api.ErrorModel
import api.RecommendationsRepository
import app.cart.model.Section
import app.time.TimeSource
import app.hub.repository.HubClient
import app.locale.LanguageResolver
import app.product.api.Outcome

class HomeSectionsLoader2(
    private val hubRepository: HubClient,
    private val recommendationsRepository: RecommendationsRepository,
    private val languageResolver: LanguageResolver,
    marker: Marker,
    private val timeProvider: TimeSource
) : DeliveryCallback {
    private var sections: List<Section>? = null
    // The hub the cached sections were fetched for.
    private var sectionsHub: String? = null
    private var fallbackError: ErrorModel? = null
    private var lastFetchTime: Long = -1

    /**
     * REFRESH drops the cached list so the next step always fetches again, as does a selected hub
     * other than the one the list was loaded for. Other modes reuse what an earlier call loaded.
     */
    override suspend fun execute(mode: RefreshMode): Outcome<List<Section>> {
        if (mode == RefreshMode.REFRESH || hubRepository.setEnabled(false).getOrNull()?.slug != sectionsHub) {
            sections = null
        }

        // A failed fetch leaves sections null, so every later call retries until one succeeds.
        if (sections == null) {
            sections = fetchSectionsFromHub(1)
            // Recorded after every fetch attempt, whether it succeeded or failed.
            lastFetchTime = timeProvider.currentDate().time
        }

        val loaded = sections
        return if (loaded != null) {
            Outcome.Success(loaded)
        } else {
            // The failure carries the last error recorded during fetching. The generic message is
            // used only when none was recorded.
            val f = fallbackError
            if (f != null) {
                Outcome.Failure(f)
            } else {
                Outcome.Failure(model = ErrorModel(message = "HOME sections couldn't get fetched"))
            }
        }
    }

    override val timeoutMillis: Long
        // This is -1 until the first fetch attempt.
        get() = lastFetchTime

    // Retries failed requests, giving up after the third attempt.
    private suspend fun fetchSectionsFromHub(attempt: Int): List<Section>? {
        // The first call passes 1, so at most three requests are made before giving up with null.
        if (attempt > 3) {
            return null
        }

        // A missing hub ends the fetch at once and is not retried.
        val hub = hubRepository.setEnabled(false).getOrNull() ?: run {
            fallbackError = ErrorModel(message = "Selected hub is empty")
            return null
        }

        val language = languageResolver.withLanguagePath(hub.countryCode)

        // getHome is typed Any; what it returns is the ApiResult of the mapped sections.
        @Suppress("UNCHECKED_CAST")
        return when (val llkResult = recommendationsRepository.getHome(hub.slug, language) as ApiResult<List<Section>>) {
            is ApiResult.Success -> {
                sectionsHub = hub.slug
                llkResult.value
            }

            is ApiResult.Error -> {
                fallbackError = llkResult.error
                fetchSectionsFromHub(attempt + 1)
            }

            is ApiResult.Exception -> {
                fallbackError = ErrorModel(message = llkResult.exception.message)
                fetchSectionsFromHub(attempt + 1)
            }
        }
    }
}
