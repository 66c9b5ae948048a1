/*
 * Its a() passes the prefix "Unsupported type for map deserialization: " and a value obtained
 * through Reflection for Integer.class to MessageFormatter.concat. The shared instance a can be
 * passed where a Function0 is expected.
 */
package bo.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import strings.MessageFormatter;

public final class eb_2 implements Function0 {
    public static final eb_2 a = new eb_2();

    public static String a() {
        return MessageFormatter.concat("Unsupported type for map deserialization: ", Reflection.a.b(Integer.class).x());
    }

    @Override
    public final Object invoke() {
        return a();
    }
}
