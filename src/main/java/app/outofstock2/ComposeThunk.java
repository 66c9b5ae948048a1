/*
 * A Function0 whose kind decides how its two captured objects are used. Kind 0 treats them as an
 * out-of-stock state and a callback, and any other kind treats them as a Uri and a String.
 */
package app.outofstock2;

import android.net.Uri;

import app.outofstock.OutOfStockState;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeThunk implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    public ComposeThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                OutOfStockState state = (OutOfStockState) this.first;
                Function0 function0 = (Function0) this.second;
                // The inventory is hidden before the callback runs, so the callback already sees
                // it hidden.
                state.inventory.setVisible(false);
                function0.invoke();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                // Returns whatever DefaultInAppMessageWebViewClientListener.d gives for the Uri
                // and String. Captured objects of the wrong type throw ClassCastException.
                return DefaultInAppMessageWebViewClientListener.d((Uri) this.first, (String) this.second);
            }
        }
    }
}
