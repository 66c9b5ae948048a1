/*
 * Two-argument callback that renders ComponentPreviews.ExpandableSection from the text, three
 * flags, click callback and modifier captured at construction, using the composer it is given.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShowcaseToggleLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final boolean selected;
    public final boolean loading;
    public final Function0 onClick;
    public final v0.l_2 modifier;

    /**
     * The parameters z, z2 and z3 become enabled, selected and loading, in that order.
     */
    public ShowcaseToggleLambda(String str, boolean z, boolean z2, boolean z3, Function0 onClick, v0.l_2 modifier, int i) {
        this.text = str;
        this.enabled = z;
        this.selected = z2;
        this.loading = z3;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h0.q_2 composer = (h0.q_2) composerArg;
        int changed = h0.l1_2.a(1);
        // Arguments go to ExpandableSection in constructor order. The flags come from h0.l1_2.a(1)
        // whatever changedArg holds.
        ComponentPreviews.ExpandableSection(this.text, this.enabled, this.selected, this.loading, this.onClick, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
