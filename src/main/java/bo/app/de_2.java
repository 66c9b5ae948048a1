/*
 * Predicate over a captured JSONArray: given an index as a Number, it is true only if the element
 * there is a String. opt yields null for an out-of-range index, which gives false.
 */
package bo.app;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public final class de_2 implements Function1 {
    public final JSONArray a;

    public de_2(JSONArray array) {
        this.a = array;
    }

    @Override
    public final Object invoke(Object p1) {
        Object opt = this.a.opt(((Number) p1).intValue());
        return opt instanceof String;
    }
}
