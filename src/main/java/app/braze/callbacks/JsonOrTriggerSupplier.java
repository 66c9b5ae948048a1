/*
 * Function0 whose target is a JSONObject for kind 0 and a String otherwise; each is handed to a
 * different static call whose result is returned.
 */
package app.braze.callbacks;

import app.core.ta_2;

import com.braze.support.i_2;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonOrTriggerSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public JsonOrTriggerSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return i_2.b((JSONObject) this.target);
            // Nonzero kinds such as 1 take this branch.
            default:
                return ta_2.c((String) this.target);
        }
    }
}
