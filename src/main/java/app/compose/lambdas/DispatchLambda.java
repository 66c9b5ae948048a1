/*
 * Renders one of two contents depending on kind: the String constructor sets kind 0 and routes
 * invoke to CopyableNumberRow.Content, while the CardMessageState constructor sets kind 1 and
 * routes to CardMessageView.CardMessage. Each constructor pairs kind with the matching payload and
 * callback types, and the casts in invoke rely on that pairing.
 */
package app.compose.lambdas;

import h0.l1_2;
import h0.q_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui2.CardMessageState;
import app.ui2.CardMessageView;

/**
 * Composable lambda shared by two call sites; {@code kind} selects which content it renders.
 */
public final class DispatchLambda implements Function2 {

    public final int kind;
    public final Object payload;
    public final Function callback;
    public final v0.l_2 modifier;

    public DispatchLambda(CardMessageState cardState, v0.l_2 modifier, Function2 callback, int unused) {
        this.kind = 1;
        this.payload = cardState;
        this.modifier = modifier;
        this.callback = callback;
    }

    public DispatchLambda(int unused, String value, Function0 onAction, v0.l_2 modifier) {
        this.kind = 0;
        this.payload = value;
        this.callback = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0 takes the card branch; both branches pass l1_2.a(1) rather than a
        // captured changed value, and the second argument of invoke is ignored.
        switch (kind) {
            case 0:
                CopyableNumberRow.Content(l1_2.a(1), (q_2)p1, (String)payload, (Function0)callback, modifier);
                break;
            default:
                CardMessageView.CardMessage((CardMessageState)payload, modifier, (Function2)callback, (q_2)p1, l1_2.a(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
