/*
 * Holds two arguments and a kind; kind 0 passes an m1_2 and a String to m1_2.a, and any other kind
 * pairs the value with a KClass and passes the Pair to f_2.c.
 */
package app.deferred;

import app.core.m1_2;

import kotlin.Pair;
import kotlin.collections.f_2;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class DeferredQueryOrKClass implements Function0 {
    public final int kind;
    public final Object value;
    public final Object extra;

    public DeferredQueryOrKClass(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return m1_2.a((m1_2) value, (String) extra);
            default: {
                // value is passed without a cast, so any object can fill the pair's first slot;
                // only extra must be a KClass.
                Object type = value;
                KClass clazz = (KClass) extra;
                return f_2.c(new Pair(type, clazz));
            }
        }
    }
}
