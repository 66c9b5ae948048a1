/*
 * A Function2 that captures every argument of HelpCenterFragment.HelpCenterContent except the
 * composer and flags. It replays that call when given a composer, so the call can be repeated with
 * the same inputs.
 */
package app.helpcenter;

import app.util.collections.HelpCenterEventViewModel;
import app.util.collections.HelpCenterViewModel2;
import app.util.collections.HelpCenterViewModel3;
import app.util.collections.HelpCenterViewModel4;

import b4.b0_2;

import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination;
import com.melvotec.consumer.feature.helpcenter.HelpCenterFragment;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HelpCenterContentLambda implements Function2 {
    public final HelpCenterViewModel3 actions;
    public final HelpCenterEventViewModel callbacks;
    public final HelpCenterDestination content;
    public final HelpCenterFragment fragment;
    public final v0.l_2 modifier;
    public final HelpCenterViewModel4 screenData;
    /**
     * Passed as the first argument to HelpCenterContent, the same position
     * HelpCenterContent.invoke fills with the holder from w_2.a.
     */
    public final b0_2 state;
    public final HelpCenterViewModel2 viewModel;

    /**
     * The trailing int is not kept; invoke builds its own flag value instead.
     */
    public HelpCenterContentLambda(HelpCenterFragment helpCenterFragment, b0_2 navControllerHost, HelpCenterDestination helpCenterDestination, HelpCenterViewModel3 helpCenterViewModel3, HelpCenterViewModel2 helpCenterViewModel2, HelpCenterViewModel4 helpCenterViewModel4, HelpCenterEventViewModel helpCenterEventViewModel, v0.l_2 modifier, int i) {
        this.fragment = helpCenterFragment;
        this.state = navControllerHost;
        this.content = helpCenterDestination;
        this.actions = helpCenterViewModel3;
        this.viewModel = helpCenterViewModel2;
        this.screenData = helpCenterViewModel4;
        this.callbacks = helpCenterEventViewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // l1_2.a is applied to the fixed value 49 on every call. Compare HelpCenterContent.invoke,
        // which passes 48 directly.
        int changedFlags = l1_2.a(49);
        // Arguments go back in the order the constructor received them, with the composer and
        // flags appended at the end.
        this.fragment.HelpCenterContent(this.state, this.content, this.actions, this.viewModel, this.screenData, this.callbacks, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
