/*
 * Captures the substitutes UI state, the cart anchor and the action callback so the substitutes
 * sheet can be drawn later from a Composer alone; invoke reads only its first argument and returns
 * Unit.
 */
package app.lambdas2;

import app.compose.material.CartAnchor;

import feature.substitutes.jobs.SubstitutesUiState;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWithSheet implements Function2 {
    public final SubstitutesUiState state;
    public final CartAnchor anchor;
    public final Function1 onAction;

    public ContentWithSheet(SubstitutesUiState substitutesUiState, CartAnchor cartAnchor, Function1 function1, int i) {
        this.state = substitutesUiState;
        this.anchor = cartAnchor;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The change flags are recomputed on each call from the constant 49 through
        // ChangedFlags.update and are not taken from the second argument.
        int dirty = ChangedFlags.update(49);
        SubstitutesScreenKt.SubstitutesSheet(this.state, this.anchor, this.onAction, composer, dirty);
        return Unit.INSTANCE;
    }
}
