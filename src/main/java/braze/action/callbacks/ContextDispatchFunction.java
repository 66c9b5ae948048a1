/*
 * Captures a Uri or a Context together with a kind, and on invoke passes it to the matching static
 * call through the Kotlin Function0 interface.
 */
package braze.action.callbacks;

import android.content.Context;
import android.net.Uri;

import com.braze.ui.actions.brazeactions.BrazeActionParser;

import io.intercom.android.sdk.api.DeDuperStore$Companion$createSharedPrefsMigration$1;

import kotlin.jvm.functions.Function0;

// Runs one of two calls on the captured argument, chosen by kind.
public final class ContextDispatchFunction
    implements Function0 {

    public final Object arg;
    public final int kind;

    public ContextDispatchFunction(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 expects a Uri; every other kind expects a Context, and a wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0: return BrazeActionParser.g((Uri) arg);
            default: return DeDuperStore$Companion$createSharedPrefsMigration$1.a((Context) arg);
        }
    }
}
