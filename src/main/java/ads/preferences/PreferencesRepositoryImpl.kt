/*
 * Implements PreferencesRepository on top of PreferencesDependencies and turns each ApiResult into
 * a Kotlin Result: Success becomes success, Exception passes its exception on, and Error is
 * wrapped in a new Exception carrying its message. fetchCachedPreferences loads the questionnaire
 * once, keeps it in cachedVersion and hands its translations to the translations provider.
 * emitPreferences later saves that cached version to the version store and signals
 * preferencesFlow, so it does nothing until a fetch has succeeded. shouldDisplayPreferences
 * compares the questionnaire's version with the stored one, and both enablement and display
 * settings come from the decoded SoldaVikConfig flag.
 */
package ads.preferences

import api.ApiResult
import app.analytics2.FlagProvider
import app.fees.preferences.PreferencesDependencies
import com.melvotec.consumer.library.featureflags.flags.decodabledto.SoldaVikConfigDto
import featureflags.DecodableFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import preferences.domain.PreferencesRepository
import preferences.domain.PreferencesSettings
import preferences.domain.PreferencesTranslationsProvider
import preferences.domain.PreferencesVersionStore
import preferences.questionnaire.PreferencesQuestionnaire
import app.fees.preferences.PreferenceAnswer

internal class PreferencesRepositoryImpl(
    private val preferencesDependencies: PreferencesDependencies,
    private val featureFlagRepository: FlagProvider,
    private val preferencesTranslationsProvider: PreferencesTranslationsProvider,
    private val preferencesVersionStore: PreferencesVersionStore,
) : PreferencesRepository {
    /**
     * It carries only a signal. With no replay or buffer, emit suspends until current subscribers
     * receive the signal, and a signal sent while nobody is subscribed is lost.
     */
    private val _preferencesFlow = MutableSharedFlow<Unit>()
    override val preferencesFlow: MutableSharedFlow<Unit> get() = _preferencesFlow
    /**
     * The flag is decoded on first use only, so this instance does not see later changes to it.
     */
    private val shoppingConfig by lazy {
        featureFlagRepository.get(DecodableFlag.SoldaVikConfig)
    }
    /**
     * It is set only by a successful fetchCachedPreferences and is not cleared here, so the first
     * questionnaire loaded is kept for the life of the instance.
     */
    private var cachedVersion: PreferencesQuestionnaire? = null

    override suspend fun emitPreferences() {
        // Save the cached questionnaire version and notify observers
        cachedVersion?.let { nextVersion ->
            preferencesVersionStore.saveVersion(nextVersion.version)
            _preferencesFlow.emit(Unit)
        }
    }

    override suspend fun fetchPreferencesFromApi(): Result<Unit> {
        // The dependency call runs on the IO dispatcher, and the mapping below runs back on the
        // caller's context.
        return withContext(Dispatchers.IO) {
            preferencesDependencies.clearPreferences()
        }.let { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    Result.success(Unit)
                }

                is ApiResult.Exception -> {
                    Result.failure(apiResult.exception)
                }

                is ApiResult.Error -> {
                    Result.failure(Exception(apiResult.error.message))
                }
            }

        }
    }


    /**
     * It sends the given answers through savePreferences and reports only success or failure, with
     * no data returned.
     */
    override suspend fun fetchPreferencesForList(questions: List<PreferenceAnswer>): Result<Unit> {
        return withContext(Dispatchers.IO) {
            preferencesDependencies.savePreferences(questions)
        }.let { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    Result.success(Unit)
                }

                is ApiResult.Exception -> {
                    Result.failure(apiResult.exception)
                }

                is ApiResult.Error -> {
                    Result.failure(Exception(apiResult.error.message))
                }
            }
        }
    }

    override suspend fun fetchCachedPreferences(): Result<PreferencesQuestionnaire> {
        // A cached questionnaire skips the network call; failures are not cached, so the next call
        // tries again.
        if (cachedVersion != null) {
            return Result.success(cachedVersion!!)
        } else {
            return withContext(Dispatchers.IO) {
                preferencesDependencies.fetchPreferences()
            }.let { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> {
                        val (questionnaire, translations) = apiResult.value
                        cachedVersion = questionnaire
                        // Translations are refreshed only when a fetch succeeds, not when the
                        // cache is hit.
                        preferencesTranslationsProvider.updateTranslations(translations)
                        Result.success(questionnaire)
                    }

                    is ApiResult.Exception -> {
                        Result.failure(apiResult.exception)
                    }

                    is ApiResult.Error -> {
                        Result.failure(Exception(apiResult.error.message))
                    }
                }
            }
        }
    }

    /**
     * This is true whenever the flag decodes to a non-null config.
     */
    override suspend fun isEnabled(): Boolean {
        return shoppingConfig != null
    }

    override suspend fun shouldDisplayPreferences(): Boolean {
        if (isEnabled() == false) return false

        // A failed fetch hides the preferences instead of passing the error on.
        val newVersion = fetchCachedPreferences().map { it.version }.getOrNull() ?: return false

        // The new version is considered outdated
        // if the saved version is greater or equal
        val cachedVersion = preferencesVersionStore.getVersion()
        // For example, a stored 3 and a new 3 give false, a stored 3 and a new 4 give true, and
        // nothing stored gives true.
        return !(cachedVersion != null && newVersion <= cachedVersion)
    }

    /**
     * It maps displayAfterDays and maximumDisplayAmounts into PreferencesSettings; a null config
     * gives a failure with the message below.
     */
    override fun getShoppingConfig(): Result<PreferencesSettings> =
        shoppingConfig?.let {
            Result.success(
                PreferencesSettings(
                    delayTimeInDays = it.displayAfterDays,
                    maximumSuccessOrderFlowOccurrences = it.maximumDisplayAmounts,
                )
            )
        } ?: Result.failure(Exception("Feature flag not found or feature is disabled"))
}
