/*
 * Fetches substitutes for the given queries and maps the API result to a SubstitutionResult. If
 * there is no session token, it returns Empty without calling the API. A connection error gives
 * Unavailable. Any other error, an exception or an empty list gives Empty, and a non-empty list
 * gives Success.
 */
package app.substitutes2

import api.ApiResult
import api.ErrorModel

class SubstitutionFetchLambda(
  private val useCase: SubstitutionUseCase,
  private val substitutes: ArrayList<app.substitutes.SubstituteQuery>
) {

  suspend operator fun invoke(): SubstitutionResult {
    val apiClient = useCase.substitutionApiClient
    val hubApiClient = useCase.hubRepository

    val customerKey = hubApiClient.getSessionToken() ?: return SubstitutionResult.Empty
    val locale = useCase.getLocale.getSessionId()

    val response =
        apiClient.fetchSubstitutes(customerKey, locale, substitutes)

    return when (response) {
      is ApiResult.Error -> {
        // Only a connection error is reported separately, as Unavailable.
        if (response.error == ErrorModel.CONNECTION_ERROR) {
          SubstitutionResult.Unavailable
        } else {
          SubstitutionResult.Empty
        }
      }
      is ApiResult.Exception -> SubstitutionResult.Empty
      is ApiResult.Success -> {
        val substitutionResponse = response.value

        if (substitutionResponse.substitutes.isEmpty())
            SubstitutionResult.Empty
        else SubstitutionResult.Success(substitutionResponse.substitutes)
      }
    }
  }
}
