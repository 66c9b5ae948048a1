/*
 * Predicate that casts each candidate to AnnotatedAndMetadata and returns StdKeyDeserializers.a
 * for it.
 */
package json.keys;

import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;

import java.util.function.Predicate;

public final class AnnotatedKeyPredicate implements Predicate {
    public boolean test(final Object candidate) {
        // Any candidate that is not an AnnotatedAndMetadata fails the cast with a
        // ClassCastException.
        return StdKeyDeserializers.a((AnnotatedAndMetadata) candidate);
    }
}
