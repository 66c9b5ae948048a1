/*
 * Maps a Jackson AnnotatedMethod to the string from its getFullName(); any other input fails with
 * ClassCastException.
 */
package app.json.mapping;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

import java.util.function.Function;

public final class AnnotatedMethodNameMapper implements Function {
    @Override
    public final Object apply(Object value) {
        return ((AnnotatedMethod) value).getFullName();
    }
}
