/*
 * Re-invokes SwimlaneKt.renderTitle with a captured InnerHeadingState, a DeeplinkButtonState, a
 * select callback and an l_2 value each time it runs.
 */
package app.swimlane;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.button.DeeplinkButtonState;

import v0.l_2;

public final class ItemListUpdate implements Function2 {
    public final DeeplinkButtonState items;
    public final Function1 onSelect;
    public final InnerHeadingState state;
    public final l_2 theme;

    public ItemListUpdate(InnerHeadingState innerHeadingState, DeeplinkButtonState deeplinkButtonState, Function1 function1, l_2 modifier2, int i) {
        this.state = innerHeadingState;
        this.items = deeplinkButtonState;
        this.onSelect = function1;
        this.theme = modifier2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Calling intValue on the second argument only checks that it is a non-null Integer. The
        // result is dropped.
        q_2 composer = (q_2) composerObj;
        ((Integer) changedObj).intValue();
        // The flag argument is always the constant 1 passed through l1_2.a.
        int updateChangedFlags = l1_2.a(1);
        SwimlaneKt.renderTitle(this.state, this.items, this.onSelect, this.theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
