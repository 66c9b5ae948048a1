package app.location

import address3.Coordinate
import api.ApiResult
import api.ErrorModel
import api.HubRepository
import app.locale.LanguageResolver
import app.product.api.Outcome

/** The hub locator's answer for a coordinate: the hub that serves it, or the nearest one that does not. */
class HubDetailFetcher(
    private val api: HubRepository,
    private val languageResolver: LanguageResolver,
) {
    suspend fun fetchHubDetail(coordinate: Coordinate): Outcome<HubDetailHolder> =
        when (val result = api.fetchHub(coordinate, languageResolver.resolveLanguage().code)) {
            is ApiResult.Success -> Outcome.Success(HubDetailHolder(result.value))
            is ApiResult.Error -> Outcome.Failure(result.error)
            is ApiResult.Exception -> Outcome.Failure(ErrorModel.EMPTY)
        }
}
