/*
 * Defers one of two results behind a Kotlin Function0: a static call for kind 0, and the default
 * content theme for any other kind.
 */
package app.deferred;

import app.compose.runtime.StateHolder;
import app.ui.content.ContentLocals;
import app.ui.content.ContentTheme;

import kotlin.jvm.functions.Function0;

// Runs one of two suppliers, chosen by kind.
public final class StateDispatchFunction
    implements Function0 {

    public final int kind;

    public StateDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Kind 0 returns the result of bo.app.s1_2.g() unchanged.
            case 0: return bo.app.s1_2.g();
            default: {
                StateHolder colorsLocal = ContentLocals.colors;
                return ContentTheme.DEFAULT;
            }
        }
    }
}
