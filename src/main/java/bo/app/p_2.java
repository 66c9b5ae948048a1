package bo.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import strings.MessageFormatter;

public final class p_2 implements Function0 {
    public static final p_2 a = new p_2();

    /**
     * Builds the message naming Boolean on each call; share the single instance a.
     */
    public static String a() {
        return MessageFormatter.concat("Unsupported type for map deserialization: ", Reflection.a.b(Boolean.class).x());
    }

    @Override
    public final Object invoke() {
        return a();
    }
}
