/*
 * Composable body that shows the MdqReachedAlert dialog only when an alert is present. With a null
 * state it emits an empty group. Otherwise it observes the alert's dialog state and maps actions
 * through a remembered SearchActionMapper. The two replaceable groups use different keys so the
 * composer can tell the branches apart.
 */
package app.search;

import com.melvotec.consumer.feature.search.SearchFragment;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.AlertDialogKt;
import app.ui2.MdqState;

public final class SearchSuggestionsContent implements Function2 {

    public final MdqReachedAlert $state;
    public final SearchFragment $fragment;

    public SearchSuggestionsContent(final MdqReachedAlert inState, final SearchFragment inFragment) {
        this.$state = inState;
        this.$fragment = inFragment;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MdqReachedAlert state = this.$state;
            if (state == null) {
                // An empty group with its own key keeps the group structure consistent for the
                // null case.
                composer.startReplaceableGroup(-387459712);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-387459711);
                MdqState mdqState = state.state;
                SearchFragment fragment = this.$fragment;
                // Non-short-circuit | makes both changed calls run every time, since each one
                // advances the composer's change tracking.
                final boolean stateChanged = (composer.changed(fragment)) | composer.changed(state);
                Object next = composer.rememberedValue();
                if (stateChanged || next == Composer.ComposerCompanion.instance) {
                    // Rebuilt when either the fragment or the alert changes, or when nothing is
                    // remembered yet.
                    SearchActionMapper searchActionMapper = new SearchActionMapper(0, fragment, state);
                    composer.updateRememberedValue(searchActionMapper);
                    next = searchActionMapper;
                }
                // The remembered mapper is passed as the action handler for the observed dialog
                // state.
                AlertDialogKt.ObserveDialogState(mdqState, (Function1) next, null, null, null, composer, 0, 28);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
