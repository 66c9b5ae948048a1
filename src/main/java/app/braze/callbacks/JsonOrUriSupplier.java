/*
 * Function0 whose target is a JSONObject for kind 0, passed to i_2.a, or a String for any other
 * kind, passed to UriUtils.a.
 */
package app.braze.callbacks;

import com.braze.support.i_2;
import com.braze.ui.support.UriUtils;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonOrUriSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public JsonOrUriSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return i_2.a((JSONObject) this.target);
            // The target must be a String here, or the cast throws.
            default:
                return UriUtils.a((String) this.target);
        }
    }
}
