/*
 * Its a() passes the prefix "Unsupported type for map deserialization: " and a value obtained
 * through Reflection for String.class to MessageFormatter.concat. The shared instance a can be
 * passed where a Function0 is expected.
 */
package bo.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import strings.MessageFormatter;

public final class te_2 implements Function0 {
    public static final te_2 a = new te_2();

    public static String a() {
        return MessageFormatter.concat("Unsupported type for map deserialization: ", Reflection.a.b(String.class).x());
    }

    @Override
    public final Object invoke() {
        return a();
    }
}
