/*
 * Runs a stepped preferences questionnaire: it loads the questions, restores the user's saved
 * answers, tracks option taps, and saves one answer per step before moving on. Each UI event goes
 * through onEvent and changes one MutableStateFlow, which is exposed read-only as uiState. Leaving
 * the screen is signalled through the navigation channel. When the saved state holds a
 * questionSlug, only that question is shown, progress is hidden, and its restored answers are also
 * kept as initialAnswers. Any successful save sets shouldRefresh so callers can tell that
 * something changed.
 */
package app.soldavik.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.compose.content.ConsumableEvent
import app.fees.preferences.PreferenceAnswer
import preferences.domain.PreferencesRepository
import preferences.domain.PreferencesTranslationsProvider
import question.ui.OptionSelectionType
import region.RegionLabels
import app.format.StringResources
import preferences.PreferenceListSaver
import preferences.PreferenceLoader
import preferences.questionnaire.Question
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.R

internal class FilterViewModel(
    private val sectionsLoader: PreferenceLoader,
    private val selectionSaver: PreferenceListSaver,
    private val userProfileRepository: UserProfileRepository,
    private val preferencesRepository: PreferencesRepository,
    private val preferencesTranslationsProvider: PreferencesTranslationsProvider,
    private val resourceProvider: StringResources,
    private val tracker: RegionLabels,
    private val eventTracker: SoldaVikTracker,
    savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
    /**
     * Only this class sets it, and only to true after a successful save; it is never reset, so it
     * still reads true after a later failure.
     */
    internal var shouldRefresh = false
        private set
    private val questionSlug: String? by lazy { savedStateHandle.get<String>("questionSlug") }
    /**
     * Reading questionSlug here forces the lazy value during construction, so single-question mode
     * is fixed for the lifetime of the view model.
     */
    private val hasQuestionSlug = questionSlug != null
    /**
     * Falls back to the home route string; it is passed as the origin to every tracking call.
     */
    private val eventOrigin = savedStateHandle.get<String>("eventOrigin") ?: Screen.Home.instance.route

    private val _state = MutableStateFlow(
        SoldaVikViewState(
            true,
            false,
            1,
            3,
            persistentListOf(),
            preferencesTranslationsProvider.get(),
            persistentMapOf(),
            persistentMapOf(),
            false,
            false,
            true,
            null,
        )
    )
    /**
     * A default Channel has no buffer, so send suspends until the UI collects the route;
     * receiveAsFlow hands each route to one collector only.
     */
    private val _navigation: Channel<Route> = Channel()
    val navigation: Flow<Route> = _navigation.receiveAsFlow()
    val uiState: StateFlow<SoldaVikViewState> = _state.asStateFlow()

    init {
        onEvent(SoldaVikViewEvent.Load)
    }

    /**
     * Next or finish submits the current question's answer; each event runs in its own coroutine.
     */
    fun onEvent(event: SoldaVikViewEvent) {
        viewModelScope.launch {
            when (event) {
                SoldaVikViewEvent.Load -> loadFilters()
                is SoldaVikViewEvent.OptionSelected -> selectOption(event)
                SoldaVikViewEvent.Back -> {
                    val step = _state.value.currentStep
                    // Back moves one step back without saving, for example from step 3 to 2; on
                    // step 1 it leaves the screen instead.
                    if (step > 1) _state.update { it.copy(currentStep = step - 1) } else _navigation.send(Route.Back)
                }
                // Skip leaves at once and saves nothing.
                SoldaVikViewEvent.Skip -> _navigation.send(Route.Back)
                SoldaVikViewEvent.NextOrFinish -> applySelection()
                SoldaVikViewEvent.PrivacyPolicyClick -> {}
            }
        }
    }

    /** A single-choice group keeps the tapped option alone; a multiple-choice one toggles it. */
    private fun selectOption(event: SoldaVikViewEvent.OptionSelected) {
        _state.update { state ->
            val selected = state.selectedAnswers[event.questionSlug] ?: persistentSetOf()
            // With {a, b} selected in a multiple-choice group, tapping b gives {a} and tapping c
            // gives {a, b, c}. In a single-choice group, tapping c gives {c}, and tapping the only
            // selected option keeps it selected.
            val next = when {
                event.selectionType == OptionSelectionType.SINGLE -> persistentSetOf(event.optionSlug)
                event.optionSlug in selected -> selected.remove(event.optionSlug)
                else -> selected.add(event.optionSlug)
            }
            state.copy(selectedAnswers = state.selectedAnswers.put(event.questionSlug, next))
        }
    }

    private suspend fun loadFilters() {
        // Clears any earlier error so that a reload after a failure starts from a clean state.
        _state.update { it.copy(isLoading = true, isError = false) }
        val resultOrFailure = sectionsLoader.loadPreferences()
        if (resultOrFailure.isFailure) {
            _state.update { it.copy(isLoading = false, isError = true) }
            return
        }
        val questionnaire = resultOrFailure.getOrThrow()
        preferencesRepository.emitPreferences()
        // A single requested question is shown on its own, renumbered from step 1
        val list = if (hasQuestionSlug) {
            questionnaire.questions
                .filter { it.slug == questionSlug }
                .mapIndexed { index, question ->
                    Question(question.slug, question.title, index + 1, question.groups)
                }
        } else {
            questionnaire.questions
        }
        // If the requested slug matches no question, the screen shows the error state instead of
        // an empty questionnaire.
        if (hasQuestionSlug && list.isEmpty()) {
            _state.update { it.copy(isLoading = false, isError = true) }
            return
        }
        // In single-question mode the count comes from the filtered list; otherwise the
        // questionnaire's own total is used.
        val totalSteps = if (hasQuestionSlug) list.size else questionnaire.totalSteps
        // A failed profile fetch is treated as having no saved answers, and loading still
        // succeeds.
        val userProfile = userProfileRepository.getProfile(true).getOrNull()
        val answers = userProfile?.preferences
        val savedSelections: PersistentMap<String, PersistentSet<String>> = if (answers != null) {
            // Keeps only answers whose slug belongs to a question being shown; if two answers
            // share a slug, associate keeps the last one.
            answers
                .filter { answer -> list.any { it.slug == answer.slug } }
                .associate { it.slug to it.selected.toPersistentSet() }
                .toPersistentMap()
        } else {
            persistentMapOf()
        }
        _state.update { state ->
            state.copy(
                isLoading = false,
                isError = false,
                currentStep = 1,
                totalSteps = totalSteps,
                questions = list.map { it.toUiModel() }.toPersistentList(),
                selectedAnswers = savedSelections,
                initialAnswers = if (hasQuestionSlug) savedSelections else persistentMapOf(),
                isSingleQuestion = hasQuestionSlug,
                showProgress = !hasQuestionSlug,
            )
        }
        // The tracked slug is the first question's slug after the reset to step 1, or an empty
        // string if there is none.
        eventTracker.trackEvent(
            SoldaVikViewEvent.Load,
            _state.value.currentQuestion?.slug ?: "",
            eventOrigin,
        )
    }

    private suspend fun applySelection() {
        // This snapshot decides which step comes next, so taps that arrive during the save do not
        // change it.
        val state = _state.value
        val question = state.currentQuestion ?: return
        val slug = question.slug
        // With no entry for this question, the full questionnaire does nothing. Single-question
        // mode instead saves an empty selection, so the user can clear every option.
        val selectedSlugs = state.selectedAnswers[slug] ?: if (hasQuestionSlug) persistentSetOf() else return
        _state.update { it.copy(isSubmitting = true) }
        val answer = PreferenceAnswer(questionSlug = slug, selectedSlugs = selectedSlugs.toList())
        val resultOrFailure = selectionSaver.saveList(listOf(answer))
        if (resultOrFailure.isFailure) {
            // On failure the user stays on the same step with the selection kept, and sees a
            // one-shot error message.
            _state.update {
                it.copy(isSubmitting = false, errorMessage = ConsumableEvent(resourceProvider.getText(R.string.generic_error_message)))
            }
        } else {
            shouldRefresh = true
            // On step 2 of 3 it moves to step 3 and tracks the new question; on step 3 of 3 it
            // clears the profile cache and goes back.
            if (state.currentStep != state.totalSteps) {
                _state.update { it.copy(currentStep = state.currentStep + 1, isSubmitting = false) }
                eventTracker.trackEvent(
                    SoldaVikViewEvent.Load,
                    _state.value.currentQuestion?.slug ?: "",
                    eventOrigin,
                )
            } else {
                _state.update { it.copy(isSubmitting = false) }
                if (shouldRefresh) {
                    userProfileRepository.clearCache()
                }
                _navigation.send(Route.Back)
            }
        }
    }
}
