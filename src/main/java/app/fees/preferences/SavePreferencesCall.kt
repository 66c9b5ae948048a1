/*
 * Sends the user's answers to the service, turning each PreferenceAnswer into an AnswerDto with
 * its question slug and selected slugs, in the same order. An empty list still sends a request
 * with no answers.
 */
package app.fees.preferences

import api.ApiResult
import api.callApi
import com.melvotec.consumer.library.preferences.AnswerDto
import com.melvotec.consumer.library.preferences.SavePreferencesRequestDto

internal class SavePreferencesCall(
    private val answers: List<PreferenceAnswer>,
    private val deps: PreferencesDependencies,
) {
    suspend operator fun invoke(): ApiResult<Unit> = callApi(
        call = deps.service.savePreferences(
            body = SavePreferencesRequestDto(
                answers = answers.map { AnswerDto(it.questionSlug, it.selectedSlugs) },
            ),
        ),
        logger = deps.flinkLogger,
    ) { it }
}
