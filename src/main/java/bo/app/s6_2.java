/*
 * Each time it is invoked, passes "Failed to create valid enum from string: " and the captured
 * value to MessageFormatter.concat and returns the result.
 */
package bo.app;

import kotlin.jvm.functions.Function0;

import strings.MessageFormatter;

public final class s6_2 implements Function0 {
    public final String a;

    public s6_2(String value) {
        this.a = value;
    }

    @Override
    public final String invoke() {
        return MessageFormatter.concat("Failed to create valid enum from string: ", this.a);
    }
}
