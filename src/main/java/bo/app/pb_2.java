/*
 * Subclass of y0_2 built from a JSONObject; it passes k7_2.PUSH_CLICKED, 0.0 and 12 to the
 * superclass.
 */
package bo.app;

import org.json.JSONObject;

public final class pb_2 extends y0_2 {
    public static final int i;

    static {
        i = 0;
    }

    public pb_2(JSONObject jSONObject) {
        super(k7_2.PUSH_CLICKED, jSONObject, 0.0, 12);
    }
}
