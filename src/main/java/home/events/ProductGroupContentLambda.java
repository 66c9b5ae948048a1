/*
 * Draws a story list through StoriesKt.StoryList from the story section's stories, using a 1.0f
 * fraction modifier. It builds a dismiss handler and a click handler, both wrapping the section
 * and a state made from the holder's action listener. Each handler is read back from the composer
 * and rebuilt only when a change is reported or the read value is the marker.
 */
package home.events;

import E.x1_2;

import h0.D0_2;
import h0.S1_2;
import h0.q_2$a_2$a;

import app.ui2.StoriesKt;
import app.ui2.StoryState;

import com.melvotec.consumer.feature.home.Section;
import com.melvotec.consumer.feature.home.ui.adapter.ActionViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ProductGroupContentLambda implements Function2 {
    public final ActionViewHolder adapterState;
    public final Section.StorySection content;

    public ProductGroupContentLambda(ActionViewHolder actionViewHolder, Section.StorySection storySection) {
        this.adapterState = actionViewHolder;
        this.content = storySection;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h0.q_2 composer = (h0.q_2) composerArg;
        int changed = (Integer) changedArg;
        // Only compose when the composer does not allow skipping this group
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            D0_2 stateCallback = S1_2.g(this.adapterState.actionListener, composer);
            Section.StorySection content = this.content;
            Pt.e_2<StoryState> stories = content.stories;
            // Both handlers are keyed on the same two values, the listener state and the section,
            // so a new section replaces both.
            boolean dismissChanged = composer.M(stateCallback) | composer.M(content);
            Object dismissValue = composer.y();
            q_2$a_2$a empty = h0.q_2.a_2.a;
            if (dismissChanged || dismissValue == empty) {
                dismissValue = new StoryStateHandler(content, stateCallback);
                composer.r(dismissValue);
            }
            Function2 onStoryDismissed = (Function2) dismissValue;
            boolean clickChanged = composer.M(stateCallback) | composer.M(content);
            Object clickValue = composer.y();
            if (clickChanged || clickValue == empty) {
                clickValue = new StoryClickHandler(content, stateCallback);
                composer.r(clickValue);
            }
            // The dismiss handler is passed as a two-argument function and the click handler as a
            // four-argument one; the flags 3072 and 0 are passed through as they stand.
            StoriesKt.StoryList(stories, onStoryDismissed, (Function4) clickValue, x1_2.d(v0.l_2.a_2.a, 1.0f), composer, 3072, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
