/*
 * Picks one of two composables by kind and hands it the stored modifier with the composer cast
 * from the first argument. Kind 0 draws ValvoLixInfo and any other value draws ListItemPreview.
 * The second invoke argument is ignored and each branch returns Unit.
 */
package app.valvolix.ui;

import app.showcase.callbacks.ComponentPreviews;

import h0.l1_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Function2 z przełącznikiem kind:
//   0:    ValvoLixComposables.ValvoLixInfo(modifier, composer, flags)
//   inne: ComponentPreviews.ListItemPreview(modifier, composer, flags)
public final class SwitchedComposableBlock implements Function2 {
    public final int kind;        // 0=ValvoLixInfo, inne = ListItemPreview
    public final l_2 modifier;

    /**
     * The first constructor parameter is not stored and kind comes second, unlike
     * SwitchedFunction0, where kind follows the target. Callers must keep that position.
     */
    public SwitchedComposableBlock(int dummy, int kind, l_2 modifier) {
        this.kind = kind; this.modifier = modifier;
    }

    @Override public Object invoke(Object composer, Object arg) {
        switch (kind) {
            case 0:
                ValvoLixComposables.ValvoLixInfo(modifier, (h0.q_2) composer,
                        l1_2.a(1));
                return Unit.INSTANCE;
            // Every nonzero kind reaches this branch, so kind 1 and kind 5 both draw
            // ListItemPreview.
            default:
                ComponentPreviews.ListItemPreview(modifier, (h0.q_2) composer,
                        l1_2.a(1));
                return Unit.INSTANCE;
        }
    }
}
