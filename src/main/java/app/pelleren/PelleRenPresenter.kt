/*
 * Chooses which badge the floating button shows and publishes it as a state flow plus a stream of
 * expand events. refresh() checks the feature flag and eligibility, picks one badge, stores it in
 * currentState and calls publishState(). publishState() shows the button only while it is enabled
 * and not dismissed, and the first time it shows it starts a timed expand-then-collapse job.
 * toggle, hide and dismiss cancel that job, and month-scoped BadgePrefs flags keep dismissals and
 * seen completions between refreshes.
 */
package app.pelleren

import androidx.core.content.edit
import app.analytics2.FlagProvider
import app.badges.BadgesService
import app.format.StringResources
import featureflags.BooleanFeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class PelleRenPresenter(
    private val badgesRepository: BadgesService,
    private val featureFlagRepository: FlagProvider,
    private val stringResolver: StringResources,
    private val prefs: BadgePrefs,
    private val appScope: CoroutineScope,
) : PelleRen {

    /**
     * This is the pending automatic expand-and-collapse job, and every user action cancels it.
     */
    private var job: Job? = null
    private var currentState: app.badge.PelleRenState? = null
    private val _uiState = MutableStateFlow<PelleRenState>(PelleRenState.Hidden)
    override val uiState: StateFlow<PelleRenState> = _uiState.asStateFlow()

    /**
     * A buffer of one lets tryEmit succeed without suspending while a collector is busy; with no
     * collector the event is dropped.
     */
    private val showEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val events: SharedFlow<Unit> = showEvents.asSharedFlow()
    /**
     * These are the gates read by publishState(); scheduled makes the automatic expansion run at
     * most once until reset().
     */
    private val enabled = AtomicBoolean(false)
    private val dismissed = AtomicBoolean(false)
    private val scheduled = AtomicBoolean(false)

    override fun setEnabled(enabled: Boolean) {
        this.enabled.set(enabled)
        // Disabling stops a pending timer, but scheduled stays set, so enabling again does not
        // replay the expansion.
        if (!enabled) job?.cancel()
        publishState()
    }

    override fun toggle() {
        job?.cancel()
        // Before refresh() has chosen a badge there is nothing to toggle.
        val state = currentState ?: return
        val expand = !state.isExpanded
        if (expand) showEvents.tryEmit(Unit)
        currentState = state.copy(isExpanded = expand)
        publishState()
    }

    override fun hide() {
        job?.cancel()
        val state = currentState
        if (state?.isExpanded == true) {
            currentState = state.copy(isExpanded = false)
            publishState()
        }
    }

    override fun dismiss() {
        job?.cancel()
        currentState?.let {
            // The flag is stored under the current progress and slug, so refresh() keeps the
            // button hidden this month until that badge's progress changes.
            prefs.prefs.edit { putBoolean(BadgePrefs.getFabDismissedKey(it.progress, it.slug), true) }
        }
        dismissed.set(true)
        _uiState.update { PelleRenState.Hidden }
    }

    private fun publishState() {
        val state = currentState
        val enabled = enabled.get()
        // All three must hold for Visible; for example, enabled with a badge but dismissed gives
        // Hidden.
        if (enabled && state != null && !dismissed.get()) {
            _uiState.update { PelleRenState.Visible(state) }
            if (!scheduled.getAndSet(true)) {
                job?.cancel()
                // Expand once shortly after first showing, then collapse again.
                job = appScope.launch {
                    // After one second the button expands if it is still collapsed and an event is
                    // emitted either way; five seconds later hide() collapses it.
                    delay(1000)
                    currentState?.let {
                        if (!it.isExpanded) {
                            currentState = it.copy(isExpanded = true)
                            publishState()
                        }
                    }
                    showEvents.tryEmit(Unit)
                    delay(5000)
                    // hide() cancels this same job, but no suspension follows, so the collapse
                    // still completes.
                    hide()
                }
            }
        } else {
            _uiState.update { PelleRenState.Hidden }
        }
    }

    override suspend fun refresh() {
        val localPrefs = prefs.prefs
        val state = _uiState
        // If the flag is off or the badge is not eligible, refresh ends with Hidden before any
        // badge data is fetched.
        if (!featureFlagRepository.getBoolean(BooleanFeatureFlag.BADGE_FAB)) {
            state.update { PelleRenState.Hidden }; return
        }
        val eligible = badgesRepository.isBadgeEligible()
        if (!eligible) {
            state.update { PelleRenState.Hidden }; return
        }
        val summaryResult = badgesRepository.getBadgeSummary()
        val badgesResult = badgesRepository.getBadges()
        // Selection runs only when both the summary call and the badge list call succeeded.
        summaryResult.onSuccess { summaries ->
            badgesResult.onSuccess { translations ->
                // Prefer the latest completed badge not shown yet, otherwise the one closest to completion.
                val completed = summaries.lastOrNull { it.progress >= it.target }
                val completedUnseen = completed?.takeIf {
                    !localPrefs.getBoolean(BadgePrefs.getCompletedBadgeKey(it.slug), false)
                }
                val nearest = if (completedUnseen != null) completedUnseen else {
                    val inProgress = summaries.filter { it.target > 0 && it.progress < it.target }
                    // Example: A is 3/3 and already seen, B is 5/10, C is 1/2. B and C tie at 0.5
                    // and maxByOrNull keeps the first, B. With nothing in progress, the latest
                    // completed badge is used even if seen.
                    inProgress.maxByOrNull { it.progress.toFloat() / it.target }
                        ?: summaries.lastOrNull { it.progress >= it.target }
                }
                if (nearest != null) {
                    // A stored dismissal for this exact badge and progress also sets the in-memory
                    // flag, so later publishState() calls stay hidden.
                    if (localPrefs.getBoolean(BadgePrefs.getFabDismissedKey(nearest.progress, nearest.slug), false)) {
                        dismissed.set(true)
                        state.update { PelleRenState.Hidden }
                        return
                    }
                    val isCompleted = nearest.progress >= nearest.target
                    val viewMode = if (isCompleted) {
                        // Labels from the badge list are used unless empty; then the app's string
                        // resources are used.
                        translations.fabViewNow.ifEmpty { stringResolver.getText(R.string.badge_reward_view_now) }
                    } else {
                        translations.fabViewDetails.ifEmpty { stringResolver.getText(R.string.badge_reward_view) }
                    }

                    currentState = app.badge.PelleRenState(
                        slug = nearest.slug,
                        imageUrl = nearest.imageUrl,
                        progress = nearest.progress,
                        target = nearest.target,
                        descriptionFab = nearest.descriptionFab,
                        actionLabel = viewMode,
                        isCompleted = isCompleted,
                        isExpanded = false
                    )

                    if (isCompleted) {
                        // Marking it seen now means refreshes later this month no longer pick it
                        // as an unseen completion.
                        localPrefs.edit { putBoolean(BadgePrefs.getCompletedBadgeKey(nearest.slug), true) }
                    }
                    publishState()
                } else {
                    state.update { PelleRenState.Hidden }
                }
            }
        }
        if (summaryResult.exceptionOrNull() != null) {
            state.update { PelleRenState.Hidden }
        }
    }

    override fun reset() {
        job?.cancel()
        job = null
        currentState = null
        enabled.set(false)
        dismissed.set(false)
        scheduled.set(false)
        // This clears every stored flag, including those for other badges and months.
        prefs.prefs.edit { clear() }
        _uiState.update { PelleRenState.Hidden }
    }
}
