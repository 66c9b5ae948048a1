/*
 * Holds the arguments for one of two composable calls and forwards them when invoked with a
 * composer and an Integer. The constructor chosen fixes kind, and invoke reads payload, listener
 * and callback with a different meaning for each kind.
 */
package app.subscription.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import subscriptionplans.ui.TermsAndPrivacyTextKt;

import v0.l_2;

/**
 * Composable lambda of two kinds: 0 shows a message box, 1 shows the terms and privacy text.
 */
public final class OverlayContentLambda implements Function2 {
    public final int kind;
    /**
     * payload holds the MessageBoxState for kind 0 and the second Function0 for kind 1; listener
     * holds onAction or the third Function0.
     */
    public final Object payload;
    public final Function listener;
    /**
     * Passed third to MessageBox, but first to TermsAndPrivacyText.
     */
    public final Function0 callback;
    public final l_2 modifier;

    public OverlayContentLambda(MessageBoxState state, Function1 onAction, Function0 onClose, l_2 modifier, int changed) {
        kind = 0;
        this.payload = state;
        this.listener = onAction;
        callback = onClose;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    MessageBoxState state = (MessageBoxState) this.payload;
                    Function1 onAction = (Function1) this.listener;
                    q_2 composer = (q_2) obj;
                    ((Integer) obj2).getClass();
                    // obj2 is only cast and null-checked on the line above; the flags come from a
                    // constant passed to l1_2.a.
                    int updateChangedFlags = l1_2.a(3129);
                    MessageBoxKt.MessageBox(state, onAction, callback, this.modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 secondary = (Function0) this.payload;
                    Function0 tertiary = (Function0) this.listener;
                    q_2 composer = (q_2) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags = l1_2.a(1);
                    TermsAndPrivacyTextKt.TermsAndPrivacyText(callback, secondary, tertiary, this.modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 constructor: primary goes to callback, so it ends up as the first argument of
     * TermsAndPrivacyText.
     */
    public OverlayContentLambda(Function0 primary, Function0 secondary, Function0 tertiary, l_2 modifier, int changed) {
        kind = 1;
        callback = primary;
        this.payload = secondary;
        this.listener = tertiary;
        this.modifier = modifier;
    }
}
