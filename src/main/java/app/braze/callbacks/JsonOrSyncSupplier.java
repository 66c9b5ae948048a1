/*
 * Function0 that passes its stored target to e_2.b as a JSONObject when kind is 0, or to sd_2.a as
 * an h9_2 for any other kind.
 */
package app.braze.callbacks;

import app.core.h9_2;
import app.core.sd_2;

import com.braze.support.e_2;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonOrSyncSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public JsonOrSyncSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return e_2.b((JSONObject) this.target);
            // A target of the wrong type for the kind throws ClassCastException.
            default:
                return sd_2.a((h9_2) this.target);
        }
    }
}
