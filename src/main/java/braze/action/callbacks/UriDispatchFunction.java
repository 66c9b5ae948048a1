/*
 * Captures one argument and a kind, and on invoke parses it as a Uri, reads a session from it, or
 * sends it a privacy policy click, by kind.
 */
package braze.action.callbacks;

import android.net.Uri;

import app.ui.content.SessionHolder;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several calls on the captured argument, chosen by kind.
public final class UriDispatchFunction
    implements Function0 {

    public final Object arg;
    public final int kind;

    public UriDispatchFunction(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return BrazeActionParser.c((Uri) arg);
            // The session field is read at invoke time, not at construction, so the value returned
            // is whatever the holder has then.
            case 1: return ((SessionHolder) arg).session;
            default: {
                Function1 listener = (Function1) arg;
                listener.invoke(PaymentEvent.PrivacyPolicyClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
