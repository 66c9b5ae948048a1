/*
 * Draws an enhanced product swimlane through SwimlaneContentKt.ProductSwimlane, feeding it the
 * section's state, the holder's impression capturer, a padded modifier and four callbacks. Each
 * callback is read back from the composer. It is rebuilt only when its inputs report a change or
 * the read value equals the marker h0.q_2.a_2.a, and the new object is then stored with
 * composer.r. All four wrap the same listenerState, built from the holder's listener, so events
 * reach whichever listener that state holds.
 */
package home.events;

import E.b1_2;
import E.i1_2;

import h0.D0_2;
import h0.S1_2;
import h0.q_2$a_2$a;

import app.preload.ImpressionScrollListener;
import app.swimlane.EnhancedSwimlaneState;
import app.swimlane.SwimlaneContentKt;

import com.melvotec.consumer.feature.home.Section;
import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedbackContentLambda implements Function2 {
    public final ProductGroupViewHolder adapter;
    public final Section.Swimlane.EnhancedSwimlane section;
    /**
     * Despite its name this holds the padding values passed to the constructor, which are combined
     * into the content modifier.
     */
    public final i1_2 theme;

    public FeedbackContentLambda(ProductGroupViewHolder productGroupViewHolder, Section.Swimlane.EnhancedSwimlane enhancedSwimlane, i1_2 paddingValues) {
        this.adapter = productGroupViewHolder;
        this.section = enhancedSwimlane;
        this.theme = paddingValues;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h0.q_2 composer = (h0.q_2) composerArg;
        int changed = (Integer) changedArg;
        // Only compose when the composer does not allow skipping this group
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            ProductGroupViewHolder productGroupViewHolder = this.adapter;
            D0_2 listenerState = S1_2.g(productGroupViewHolder.listener, composer);
            Section.Swimlane.EnhancedSwimlane enhancedSwimlane = this.section;
            EnhancedSwimlaneState swimlaneState = enhancedSwimlane.state;
            ImpressionScrollListener impressionScrollListener = productGroupViewHolder.impressionCapturer;
            v0.l_2 contentPadding = b1_2.e(v0.l_2.a_2.a, this.theme);
            boolean actionChanged = composer.M(listenerState);
            Object actionValue = composer.y();
            q_2$a_2$a empty = h0.q_2.a_2.a;
            // The action callback depends only on listenerState, so a changed section or holder
            // does not rebuild it.
            if (actionChanged || actionValue == empty) {
                actionValue = new ActionDispatcher(listenerState, 0);
                composer.r(actionValue);
            }
            Function1 onAction = (Function1) actionValue;
            // The button and swimlane click handlers also capture the section and the holder, so a
            // change in any of the three rebuilds them; the swipe handler checks only
            // listenerState and the section.
            boolean buttonChanged = composer.M(listenerState) | composer.A(enhancedSwimlane) | composer.A(productGroupViewHolder);
            Object buttonValue = composer.y();
            if (buttonChanged || buttonValue == empty) {
                buttonValue = new ButtonClickHandler(enhancedSwimlane, productGroupViewHolder, listenerState);
                composer.r(buttonValue);
            }
            Function1 onButtonClick = (Function1) buttonValue;
            boolean swimlaneChanged = composer.M(listenerState) | composer.A(enhancedSwimlane) | composer.A(productGroupViewHolder);
            Object swimlaneValue = composer.y();
            if (swimlaneChanged || swimlaneValue == empty) {
                Function1 swimlaneClickHandler = new SwimlaneClickHandler(enhancedSwimlane, productGroupViewHolder, listenerState);
                composer.r(swimlaneClickHandler);
                swimlaneValue = swimlaneClickHandler;
            }
            Function1 onSwimlaneClick = (Function1) swimlaneValue;
            boolean swipeChanged = composer.M(listenerState) | composer.A(enhancedSwimlane);
            Object swipeValue = composer.y();
            if (swipeChanged || swipeValue == empty) {
                swipeValue = new SwipeDirectionCallback(enhancedSwimlane, listenerState);
                composer.r(swipeValue);
            }
            SwimlaneContentKt.ProductSwimlane(swimlaneState, impressionScrollListener, onAction, onButtonClick, onSwimlaneClick, (Function1) swipeValue, contentPadding, composer, 0, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
